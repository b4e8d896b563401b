package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Told when BillingClient.queryInventory has finished. The inventory is null when the query failed.
 *
 */
public interface OnInventoryLoadedListener {

	void onInventoryLoaded(BillingResult result, Inventory inventory);

}
