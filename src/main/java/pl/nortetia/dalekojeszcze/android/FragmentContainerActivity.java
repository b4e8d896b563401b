/*
 * Hosts a single fragment that the subclass builds in createFragment, adds it on first creation
 * only, and makes the action bar home button act as back.
 */
package pl.nortetia.dalekojeszcze.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

/**
 * An activity that holds a single fragment.
 */
public abstract class FragmentContainerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_fragment_container);

        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, so adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            Fragment fragment = createFragment();

            transaction.add(ViewIds.activity_fragment_container, fragment);
            transaction.commit();
        }

        // The returned action bar is used without a null check, so the activity's theme must
        // provide one.
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The up arrow behaves like back, finishing this activity; any other item falls
            // through to the default handling.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Called only when there is no saved state, to build the fragment placed in the container.
     */
    protected abstract Fragment createFragment();
}
