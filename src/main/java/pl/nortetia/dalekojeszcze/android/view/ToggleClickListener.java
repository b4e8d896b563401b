/*
 * Checks an unchecked toggle on click; a checked one is unchecked only if it is not a radio, so
 * clicking a checked radio toggle does nothing.
 */
package pl.nortetia.dalekojeszcze.android.view;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

  final ToggleView toggleView;

  ToggleClickListener(ToggleView toggleView) {
    this.toggleView = toggleView;
  }

  @Override
  public void onClick(View view) {
    if (!toggleView.isChecked()) {
      toggleView.setChecked(true);
    } else if (!toggleView.isRadio()) {
      toggleView.setChecked(false);
    }
  }
}
