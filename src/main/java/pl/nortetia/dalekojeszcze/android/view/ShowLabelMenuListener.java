/*
 * Handles clicks in the plot's popup menu. Show and hide labels set the plot's label flag and then
 * refresh which of those two items is visible. Equal scale calls the plot's equalScale. Any other
 * item returns false, so it is not reported as consumed.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.view.MenuItem;
import android.widget.PopupMenu;

import pl.nortetia.dalekojeszcze.android.ViewIds;

class ShowLabelMenuListener implements PopupMenu.OnMenuItemClickListener {

  final PlotMenuController owner;
  final PopupMenu menu;

  ShowLabelMenuListener(PlotMenuController owner, PopupMenu menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == ViewIds.action_show_labels) {
      owner.plot.setShowLabel(true);
      owner.updateMenuLabels(menu);
      return true;
    } else if (item.getItemId() == ViewIds.action_hide_labels) {
      owner.plot.setShowLabel(false);
      owner.updateMenuLabels(menu);
      return true;
    } else if (item.getItemId() == ViewIds.action_equal_scale) {
      owner.plot.equalScale();
      return true;
    } else {
      return false;
    }
  }
}
