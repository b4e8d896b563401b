/*
 * Fills the navigation drawer list from the activity's static navigationItems, one text row per
 * item.
 */
package pl.nortetia.dalekojeszcze.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class NavigationAdapter extends ArrayAdapter<NavigationItem>
{
  final DalekoJeszczeActivity activity;

  public NavigationAdapter(DalekoJeszczeActivity activity)
  {
    super(activity, LayoutIds.navigation_item, DalekoJeszczeActivity.navigationItems);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    NavigationViewHolder holder;
    // A recycled row keeps its holder in the view tag, so the inflate and findViewById run only
    // for new rows.
    if (view == null)
    {
      view = activity.getLayoutInflater().inflate(LayoutIds.navigation_item, parent, false);
      holder = new NavigationViewHolder(this);
      holder.label = (TextView) view.findViewById(ViewIds.navigation_item_text);
      view.setTag(holder);
    }
    else
    {
      holder = (NavigationViewHolder) view.getTag();
    }
    NavigationItem item = getItem(position);
    // label is an int, so this calls the resource-id overload of setText.
    holder.label.setText(item.label);
    return view;
  }

}
