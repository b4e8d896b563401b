/*
 * Builds the plot's popup menu from a menu resource, anchored on an image button. Of the
 * show-labels and hide-labels items, only the one matching the plot's current label state is
 * visible. Item clicks go to ShowLabelMenuListener, which holds this controller so it can reach
 * the plot and refresh the items.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.content.Context;
import android.view.MenuInflater;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import pl.nortetia.dalekojeszcze.android.MenuIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class PlotMenuController {

  private Context context;
  SectionsPlot plot;
  private ImageButton button;

  public PlotMenuController(Context context, SectionsPlot plot, ImageButton button) {
    this.context = context;
    this.plot = plot;
    this.button = button;
  }

  public void showPopup() {
    PopupMenu popup = new PopupMenu(context, button);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(MenuIds.plot_menu, popup.getMenu());
    updateMenuLabels(popup);
    popup.setOnMenuItemClickListener(new ShowLabelMenuListener(this, popup));
    // Nothing is shown yet: the popup opens only on a later button click, and calling showPopup
    // again replaces the listener with a freshly inflated popup.
    button.setOnClickListener(new PopupOpenClickListener(this, popup));
  }

  /**
   * Shared with ShowLabelMenuListener, which calls this again after each label toggle so the menu
   * reflects the new state.
   */
  final void updateMenuLabels(final PopupMenu popup) {
    if (plot.isShowLabel()) {
      popup.getMenu().findItem(ViewIds.action_show_labels).setVisible(false);
      popup.getMenu().findItem(ViewIds.action_hide_labels).setVisible(true);
    } else {
      popup.getMenu().findItem(ViewIds.action_show_labels).setVisible(true);
      popup.getMenu().findItem(ViewIds.action_hide_labels).setVisible(false);
    }
  }
}
