/*
 * Shows details of one path: start puts the path Uri into the intent, and the inherited container
 * calls createFragment once to build a PathDetailsFragment from that extra.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * An activity that displays details about path. Extends {@link FragmentContainerActivity}
 * which holds detail fragment.
 */
public class PathDetailsActivity extends FragmentContainerActivity {

    public static void start(Context context, Uri path) {
        Intent intent = new Intent(context, PathDetailsActivity.class);
        intent.putExtra("pl.example.dalekojeszcze.KEY_PATH", path);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // Reads the key written by start; without that extra the Uri passed on is null.
        return PathDetailsFragment.newInstance((Uri)getIntent().getParcelableExtra("pl.example.dalekojeszcze.KEY_PATH"));
    }
}
