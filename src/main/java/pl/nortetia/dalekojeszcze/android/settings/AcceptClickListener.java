/*
 * Handles the terms dialog's accept button. It stores the terms as accepted in the default shared
 * preferences, then dismisses the dialog.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.content.DialogInterface;

class AcceptClickListener implements DialogInterface.OnClickListener {

    final TermsDialogFragment dialog;

    AcceptClickListener(TermsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TermsDialogFragment.acceptTerms(this.dialog.getActivity());
        dialog.dismiss();
    }
}
