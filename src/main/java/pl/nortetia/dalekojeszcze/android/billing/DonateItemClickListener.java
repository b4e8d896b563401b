/*
 * Starts a purchase for the tapped row and hands the outcome to a PurchaseCallback.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.view.View;
import android.widget.AdapterView;

class DonateItemClickListener implements AdapterView.OnItemClickListener {

    final DonateFragment fragment;

    DonateItemClickListener(DonateFragment f) {
	fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	final DonateItem item = fragment.adapter.getItem(position);
	// Purchased rows ignore taps, so a level can be bought only while the loaded inventory shows
	// no purchase of it.
	if (!item.purchased) {
	    if (fragment.helper != null) {
		fragment.helper.flagEndAsync();
	    }
	    fragment.helper.launchPurchaseFlow(fragment.getActivity(),
		    item.details.getSku(), 12345,
		    new PurchaseCallback(DonateItemClickListener.this));
	}
    }

}
