/*
 * Turns a tap on a drawer row into activity.navigateTo with that row's item id, looked up by
 * position in the activity's drawer adapter.
 */
package pl.nortetia.dalekojeszcze.android;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener
{
  final DalekoJeszczeActivity activity;

  NavigationItemClickListener(DalekoJeszczeActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    activity.navigateTo(activity.drawerAdapter.getItem(position).itemId);
  }
}
