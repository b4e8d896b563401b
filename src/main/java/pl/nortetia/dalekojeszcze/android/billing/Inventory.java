package pl.nortetia.dalekojeszcze.android.billing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The store details of the queried SKUs and the SKUs the user owns.
 *
 */
public class Inventory {

	final Map<String, SkuDetails> details = new HashMap<String, SkuDetails>();
	final Set<String> purchased = new HashSet<String>();

	/**
	 * Null when the SKU was not queried.
	 */
	public SkuDetails getSkuDetails(String sku) {
		return details.get(sku);
	}

	public boolean hasPurchase(String sku) {
		return purchased.contains(sku);
	}

}
