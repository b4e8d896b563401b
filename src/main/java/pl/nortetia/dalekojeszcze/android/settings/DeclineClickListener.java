/*
 * Handles the terms dialog's decline button by finishing the hosting activity and then opening the
 * home screen, so the terms stay unaccepted.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.content.DialogInterface;

class DeclineClickListener implements DialogInterface.OnClickListener {

    final TermsDialogFragment dialog;

    DeclineClickListener(TermsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.getActivity().finish();
        this.dialog.goHome();
    }
}
