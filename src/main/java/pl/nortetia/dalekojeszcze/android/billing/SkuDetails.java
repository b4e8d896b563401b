package pl.nortetia.dalekojeszcze.android.billing;

/**
 * The store's listing of one SKU, as shown on the donate screen.
 *
 */
public class SkuDetails {

	final String sku;
	final String price;
	final String title;
	final String description;

	SkuDetails(String sku, String price, String title, String description) {
		this.sku = sku;
		this.price = price;
		this.title = title;
		this.description = description;
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

}
