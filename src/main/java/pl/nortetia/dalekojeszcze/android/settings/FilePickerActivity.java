/*
 * Hosts the file picker fragment, first showing the external storage root. The caller that started
 * it for a result gets either a picked file or a cancellation.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

public class FilePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start: a recreated activity keeps the restored fragment and its folder.
        if (savedInstanceState == null) {
            Fragment fragment = FilePickerFragment.newInstance(Environment.getExternalStorageDirectory().getAbsolutePath());
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }

        // The action bar's up arrow is enabled here and handled in onOptionsItemSelected.
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up is treated like the back key and reported as handled.
            case android.R.id.home:
                onBackPressed();
                setResult(RESULT_CANCELED);

                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
