/*
 * Lets the user make a choice at a junction: a fragment starts it for a result with the junction
 * Uri as an extra, onCreate copies that Uri into the arguments of a new JunctionChoiceFragment,
 * and back or up navigation reports RESULT_CANCELED.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

/**
 * An activity that presents choice on a junction.
 */
public class JunctionChoiceActivity extends FragmentActivity {

    /**
     * The result comes back to the parent fragment's onActivityResult with this requestCode; the
     * extra key must match the one read in onCreate.
     */
    public static void startForResult(Fragment parent, int requestCode, Uri junction) {
        Intent intent = new Intent(parent.getActivity(), JunctionChoiceActivity.class);
        intent.putExtra("pl.example.dalekojeszcze.KEY_URI", junction);
        parent.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_junction_choice);

        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = new JunctionChoiceFragment();
            // pass intent extras directly to fragment arguments
            Bundle arguments = new Bundle();
            // getExtras is used without a null check, so the activity must be started with the
            // junction extra, as startForResult does.
            arguments.putParcelable("pl.example.dalekojeszcze.KEY_URI", getIntent().getExtras().getParcelable("pl.example.dalekojeszcze.KEY_URI"));
            fragment.setArguments(arguments);
            transaction.add(ViewIds.junction_choice_fragment_container, fragment);
            transaction.commit();
        }

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller sees a cancel; the
        // up button reaches this path too through onOptionsItemSelected.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
