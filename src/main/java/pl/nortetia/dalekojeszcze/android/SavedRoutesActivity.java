/*
 * Hosts a SavedRoutesFragment, adding it to its container only on first creation, and returns to
 * the previous screen when the action bar up button is pressed.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

/**
 * An activity that displays saved routes.
 */
public class SavedRoutesActivity extends FragmentActivity {

    /**
     * No extras are needed; the fragment is created without arguments.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SavedRoutesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_saved_routes);

        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            SavedRoutesFragment fragment = new SavedRoutesFragment();
            transaction.add(ViewIds.saved_routes_fragment_container, fragment);
            transaction.commit();
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Home acts as back, ending this activity.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
