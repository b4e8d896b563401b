/*
 * Dialog button handler that dismisses the clicked dialog and does nothing else, whichever button
 * fired.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final DonateDialogFragment fragment;

    DismissClickListener(DonateDialogFragment f) {
	this.fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }

}
