/*
 * Stand-in for the store's billing service (in-app billing), which cannot be had here.
 * It answers unpaid: setup succeeds, the inventory lists details for every asked SKU (made from the
 * SKU's name) and no purchase, and every purchase flow ends with a failure saying it was not paid.
 * Only a test may mark a SKU as already bought, through setPurchased. Answers come through the
 * main Looper, as the service's answers do; a disposed client delivers none.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingClient {

	/**
	 * Response codes: OK, and the one a purchase flow ends with when nothing was paid.
	 */
	static final int RESPONSE_OK = 0;
	static final int RESPONSE_NOT_PAID = 1;

	/**
	 * SKUs the user has paid for. Empty unless a test marks some.
	 */
	private static final Set<String> paidSkus = new HashSet<String>();

	/**
	 * For tests only: marks the SKU as paid for (or no longer paid for), as if bought in the store.
	 */
	public static void setPurchased(String sku, boolean purchased) {
		if (purchased) {
			paidSkus.add(sku);
		} else {
			paidSkus.remove(sku);
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The key is what the real service checks its signed answers with; nothing is signed here.
	 */
	public BillingClient(Context context, String key) {
	}

	public void startSetup(final BillingListener listener) {
		final BillingResult result = new BillingResult(RESPONSE_OK, "Setup successful.");
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSetupFinished(result);
			}
		});
	}

	/**
	 * Loads the owned SKUs and, when querySkuDetails is true, the details of each of skus.
	 */
	public void queryInventory(boolean querySkuDetails, List<String> skus,
			final OnInventoryLoadedListener listener) {
		final Inventory inventory = new Inventory();
		if (querySkuDetails) {
			for (String sku : skus) {
				inventory.details.put(sku, detailsOf(sku));
			}
		}
		inventory.purchased.addAll(paidSkus);
		final BillingResult result = new BillingResult(RESPONSE_OK, "Inventory loaded.");
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInventoryLoaded(result, inventory);
			}
		});
	}

	/**
	 * Title from the SKU's words, price from the first number in it ("-" when it has none).
	 */
	private static SkuDetails detailsOf(String sku) {
		String title = sku.replace('_', ' ');
		Matcher number = Pattern.compile("\\d+").matcher(sku);
		String price = number.find() ? number.group() : "-";
		return new SkuDetails(sku, price, title, "Donation: " + title);
	}

	/**
	 * Opens no store screen: the flow ends at once, unpaid.
	 */
	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final OnPurchaseFinishedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchaseFinished(new BillingResult(RESPONSE_NOT_PAID,
						"Purchase of " + sku + " was not paid."), null);
			}
		});
	}

	/**
	 * No store screen is ever started, so no activity result is this client's own.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/**
	 * Ends the operation in flight so another may start. Answers here never block one another, so
	 * there is nothing to end.
	 */
	public void flagEndAsync() {
	}

	/**
	 * Drops the answers not yet delivered.
	 */
	public void dispose() {
		handler.removeCallbacksAndMessages(null);
	}

}
