/*
 * Row data for one donation level: its SkuDetails, its normal and purchased icon ids, and whether
 * it is bought, which picks the icon and blocks taps.
 */
package pl.nortetia.dalekojeszcze.android.billing;

class DonateItem {
    final DonateFragment fragment;
    SkuDetails details;
    int iconRes;
    int purchasedIconRes;
    boolean purchased;

	public DonateItem(DonateFragment donateFragment, SkuDetails sku, int icon,
			int purchasedIcon, boolean purchased) {
		this.fragment = donateFragment;
		this.details = sku;
		this.iconRes = icon;
		this.purchasedIconRes = purchasedIcon;
		this.purchased = purchased;
	}
}
