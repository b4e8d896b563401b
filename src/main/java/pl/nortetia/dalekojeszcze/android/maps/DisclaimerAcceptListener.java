/*
 * Positive-button handler of the disclaimer dialog that posts a DisclaimerEvent on the default
 * EventBus.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;

class DisclaimerAcceptListener implements DialogInterface.OnClickListener {
  final DisclaimerDialogFragment disclaimer;

  DisclaimerAcceptListener(DisclaimerDialogFragment disclaimer) {
    this.disclaimer = disclaimer;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DisclaimerEvent disclaimerEvent = new DisclaimerEvent();
    // accepted carries the checkbox state, not the button press itself, so it is false when the
    // box is unchecked.
    disclaimerEvent.accepted = disclaimer.doNotShowAgainBox.isChecked();
    EventBus.getDefault().post(disclaimerEvent);
  }
}
