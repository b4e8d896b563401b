package pl.nortetia.dalekojeszcze.android.billing;

import android.content.DialogInterface;

class OpenDonateListener implements DialogInterface.OnClickListener {

    final DonateDialogFragment fragment;

    OpenDonateListener(DonateDialogFragment f) {
	fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	// Closes the dialog first, then starts DonateActivity with getActivity() as the context.
	DonateActivity.start(fragment.getActivity());
    }

}
