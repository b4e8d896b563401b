/*
 * Hosts the donation screen. start() launches it, onCreate puts a DonateFragment over the whole
 * content area under a fixed tag, and the home button acts as back. Results delivered to the
 * activity are looked up by that tag and offered to the fragment before the default handling.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

public class DonateActivity extends FragmentActivity {

    public static void start(Context context) {
	Intent intent = new Intent(context, DonateActivity.class);
	context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	final FragmentManager fm = getSupportFragmentManager();

	DonateFragment fragment = new DonateFragment();
	// onActivityResult finds the fragment again by this tag, so both places must use DONATE_TAG.
	fm.beginTransaction()
		.replace(android.R.id.content, fragment,
			DonateActivity.DONATE_TAG).commit();

	getActionBar().setDisplayHomeAsUpEnabled(true);
	getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled;
	switch (item.getItemId()) {
	case android.R.id.home:
	    onBackPressed();
	    handled = true;
	    break;
	default:
	    handled = super.onOptionsItemSelected(item);
	}
	return handled;
    }

    private static final String DONATE_TAG = "DONATE_TAG";

    /**
     * Passes the result to the donate fragment first; only results it does
     * not handle go to the default implementation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	DonateFragment fragment = (DonateFragment) getSupportFragmentManager().findFragmentByTag(
		DonateActivity.DONATE_TAG);
	// When no fragment is found under the tag, neither the fragment nor super sees the result.
	if ((fragment != null)
		&& !fragment.handleActivityResult(requestCode, resultCode, data)) {
	    super.onActivityResult(requestCode, resultCode, data);
	}
    }

}
