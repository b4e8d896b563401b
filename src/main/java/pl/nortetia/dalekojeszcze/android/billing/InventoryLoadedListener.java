/*
 * Receives the inventory query result and fills the donate list with bronze, silver and gold
 * items, each carrying its SkuDetails, its two icons and its purchase state.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.view.View;
import android.widget.Toast;

import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.StringRes;

class InventoryLoadedListener implements OnInventoryLoadedListener {

    final DonateFragment fragment;

    InventoryLoadedListener(DonateFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public void onInventoryLoaded(BillingResult result2, Inventory inv) {
	// Hidden before the null check, so the progress bar stops whether or not the query succeeded.
	fragment.progressBar.setVisibility(View.GONE);
	// A null inventory leaves the current list as it is and only shows a toast.
	if (inv == null) {
	    Toast.makeText(fragment.getActivity(), StringRes.billing_query_failed,
		    Toast.LENGTH_LONG).show();
	} else {
	    // Clearing first makes each reload, such as the one after a purchase, replace the three
	    // rows instead of appending three more.
	    fragment.adapter.clear();
	    fragment.adapter.addAll(new DonateItem[] {
		    new DonateItem(fragment,
			    inv.getSkuDetails(DonateFragment
				    .getBronzeSku()),
			    DrawableRes.donate_bronze,
			    DrawableRes.donate_bronze_purchased,
			    inv.hasPurchase(DonateFragment
				    .getBronzeSku())),
		    new DonateItem(fragment,
			    inv.getSkuDetails(DonateFragment
				    .getSilverSku()),
			    DrawableRes.donate_silver,
			    DrawableRes.donate_silver_purchased,
			    inv.hasPurchase(DonateFragment
				    .getSilverSku())),
		    new DonateItem(fragment,
			    inv.getSkuDetails(DonateFragment
				    .getGoldSku()),
			    DrawableRes.donate_gold,
			    DrawableRes.donate_gold_purchased,
			    inv.hasPurchase(DonateFragment
				    .getGoldSku())) });
	}
    }

}
