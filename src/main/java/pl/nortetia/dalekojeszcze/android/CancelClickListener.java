package pl.nortetia.dalekojeszcze.android;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final SaveRouteDialogFragment dialog;

	CancelClickListener(final SaveRouteDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		// Only dismiss() is called on dialog.getDialog(), so nothing is written to the content provider.
		dialog.getDialog().dismiss();
	}

}
