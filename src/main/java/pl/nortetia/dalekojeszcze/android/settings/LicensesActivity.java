/*
 * Shows the licenses screen by placing a LicensesFragment in the activity's content area; start
 * opens it from a Context.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class LicensesActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LicensesActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is replaced on every onCreate, including after recreation, so a restored
        // instance is swapped for a fresh one.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new LicensesFragment()).commit();

        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up behaves like the back key and is reported as handled.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
