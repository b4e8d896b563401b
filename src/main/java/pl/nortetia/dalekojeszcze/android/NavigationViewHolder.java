/*
 * Per-row cache of the label view, stored in the row's tag by NavigationAdapter.
 */
package pl.nortetia.dalekojeszcze.android;

import android.widget.TextView;

public class NavigationViewHolder
{
  TextView label;
  final NavigationAdapter adapter;

  public NavigationViewHolder(NavigationAdapter adapter)
  {
    this.adapter = adapter;
  }
}
