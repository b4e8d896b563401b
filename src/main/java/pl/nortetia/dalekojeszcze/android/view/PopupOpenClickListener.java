/*
 * Opens the stored popup menu each time the view it listens on is clicked; the menu's items and
 * item listener are set up by its builder.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.view.View;
import android.widget.PopupMenu;

class PopupOpenClickListener implements View.OnClickListener {

  final PlotMenuController owner;
  final PopupMenu menu;

  PopupOpenClickListener(PlotMenuController owner, PopupMenu menu) {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public void onClick(View view) {
    menu.show();
  }
}
