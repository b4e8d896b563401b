package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Told when a purchase flow has ended. The purchase is null unless the result is a success.
 *
 */
public interface OnPurchaseFinishedListener {

	void onPurchaseFinished(BillingResult result, Purchase purchase);

}
