/*
 * Handles a finished purchase. Success on a donation SKU thanks the user and reloads the list;
 * failure shows an error toast.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.widget.Toast;

import pl.nortetia.dalekojeszcze.android.StringRes;

class PurchaseCallback implements OnPurchaseFinishedListener {
    final DonateItemClickListener listener;

    PurchaseCallback(DonateItemClickListener l) {
	listener = l;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, final Purchase info) {
	if (result.isSuccess()) {
	    // A successful purchase of any other SKU shows nothing and reloads nothing.
	    if (info.getSku().equals(DonateFragment.getBronzeSku())
		    || info.getSku().equals(DonateFragment.getSilverSku())
		    || info.getSku().equals(DonateFragment.getGoldSku())) {
		Toast.makeText(listener.fragment.getActivity(),
			StringRes.donate_success, Toast.LENGTH_LONG)
			.show();
		// ReloadRunnable queries again on the UI thread, so the row redraws with its bought icon.
		listener.fragment.getActivity()
			.runOnUiThread(new ReloadRunnable(this));
	    }
	} else {
	    Toast.makeText(listener.fragment.getActivity(), StringRes.donate_failed,
		    Toast.LENGTH_LONG).show();
	}
    }
}
