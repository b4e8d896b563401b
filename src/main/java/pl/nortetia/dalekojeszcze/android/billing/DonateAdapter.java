/*
 * List adapter for DonateItem rows. Each row is inflated from the donate item layout and filled
 * with the price, title and description from the item's SkuDetails.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DonateAdapter extends ArrayAdapter<DonateItem> {

    final DonateFragment fragment;

	public DonateAdapter(DonateFragment fragment, Context context) {
		// The -1 layout id does not matter for rows, because getView is overridden and inflates
		// its own layout.
		super(context, -1);
	this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DonateItem item = getItem(position);
		View view = inflater.inflate(LayoutIds.donate_item, null);
		((ImageView) view.findViewById(ViewIds.donate_item_icon))
				.setImageResource(item.purchased ? item.purchasedIconRes
						: item.iconRes);
		((TextView) view.findViewById(ViewIds.donate_item_price))
				.setText(item.details.getPrice());
		((TextView) view.findViewById(ViewIds.donate_item_title))
				.setText(item.details.getTitle());
		((TextView) view.findViewById(ViewIds.donate_item_description))
				.setText(item.details.getDescription());
		return view;
	}

}
