/*
 * Shows one route: start parcels the Route into the intent, onCreate reads it back on first
 * creation and hands it to RouteDetailsFragment.newInstance, and the up button acts as back.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

/**
 * An activity that displays route details.
 */
public class RouteDetailsActivity extends FragmentActivity {

    /**
     * The Route is marshalled through its Parcelable form, so the new activity works on a separate
     * copy and edits there do not reach the caller's object.
     */
    public static void start(Context context, Route route) {
        Intent intent = new Intent(context, RouteDetailsActivity.class);
        intent.putExtra("pl.example.dalekojeszcze.KEY_ROUTE", route);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_route_details);

        // Skipped on recreation, because the fragment manager restores the fragment together with
        // its arguments.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Uses the key written by start; getExtras is not null-checked, so launching without
            // start would throw.
            Route route = getIntent().getExtras().getParcelable("pl.example.dalekojeszcze.KEY_ROUTE");
            Fragment fragment = RouteDetailsFragment.newInstance(route);

            transaction.add(ViewIds.route_details_fragment_container, fragment);
            transaction.commit();
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Up navigation simply goes back to whichever screen started this one.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
