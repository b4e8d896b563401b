/*
 * Carries one paid SKU; only this package can construct one.
 */
package pl.nortetia.dalekojeszcze.android.billing;

/**
 * A paid SKU.
 *
 */
public class Purchase {

	final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

}
