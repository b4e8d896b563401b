/*
 * Shows the three donation options and runs their purchase. Creating the view attaches the adapter
 * to a list and starts a BillingClient setup, whose listener calls loadItems. loadItems queries
 * the bronze, silver and gold SKUs so that InventoryLoadedListener can fill the adapter. Activity
 * results reach the helper through handleActivityResult.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DonateFragment extends Fragment {

    /**
     * Called by DonateActivity. The helper's return value tells whether it consumed the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode,
	    Intent data) {
	return helper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The SKU strings are read from the app settings on every call rather than stored in the
     * fragment.
     */
    public static String getBronzeSku() {
	return AppGlobals.getInstance().getSettings().getBronzeSku();
    }

    public static String getSilverSku() {
	return AppGlobals.getInstance().getSettings().getSilverSku();
    }

    public static String getGoldSku() {
	return AppGlobals.getInstance().getSettings().getGoldSku();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The adapter is made in onCreate, before onCreateView attaches it, so it and its items
	// outlive view recreation.
	adapter = new DonateAdapter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	View view = inflater.inflate(LayoutIds.fragment_donate,
		container, false);
	final ListView listView = (ListView) view
		.findViewById(ViewIds.donate_list_view);
	listView.setAdapter(adapter);
	listView.setOnItemClickListener(new DonateItemClickListener(this));
	progressBar = (ProgressBar) view
		.findViewById(ViewIds.donate_progress_bar);

	// A helper is created and set up only while none exists. onDestroyView() nulls it, so the next view
	// creation starts setup again.
	if (helper == null) {
	    // initialize the helper and load the options.
	    helper = new BillingClient(getActivity(), AppGlobals.getInstance()
		    .getDataDirectory());
	    helper.startSetup(new BillingSetupListener(this));
	}

	return view;
    }

    @Override
    public void onDestroyView() {
	// Disposes and drops the helper before super.onDestroyView().
	helper.dispose();
	helper = null;

	super.onDestroyView();
    }

    /**
     * Both callers pass the fragment's own helper field.
     */
    public void loadItems(BillingClient helper2) {
	List<String> skus = new ArrayList<String>();
	skus.add(getBronzeSku());
	skus.add(getSilverSku());
	skus.add(getGoldSku());

	helper2.queryInventory(true, skus, new InventoryLoadedListener(this));
    }

    // The helper object
    BillingClient helper;
    /**
     * Hidden by InventoryLoadedListener when the query returns, whether or not it succeeded.
     */
    ProgressBar progressBar;
    ArrayAdapter<DonateItem> adapter;
}
