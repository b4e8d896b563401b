package pl.nortetia.dalekojeszcze.android.billing;

import android.widget.Toast;

import pl.nortetia.dalekojeszcze.android.StringRes;

class BillingSetupListener implements BillingListener {

    final DonateFragment fragment;

    BillingSetupListener(DonateFragment f) {
	fragment = f;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
	// On success the items load. On failure a message is shown and finish() is called on getActivity(), so
	// nothing further loads.
	if (result.isSuccess()) {
	    fragment.loadItems(fragment.helper);
	} else {
	    Toast.makeText(fragment.getActivity(), StringRes.billing_setup_failed,
		    Toast.LENGTH_LONG).show();
	    fragment.getActivity().finish();
	}
    }
}
