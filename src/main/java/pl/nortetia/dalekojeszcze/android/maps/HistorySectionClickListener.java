/*
 * Handles a click on a path section by opening DirectionsFragment for that section's two ends. The
 * ends are passed as the input URI list in start-then-end order.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

class HistorySectionClickListener implements OnSectionClickListener {

    final MapRouteDetailsFragment owner;

    HistorySectionClickListener(MapRouteDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSectionClick(View v, Uri path, Uri start, Uri end) {
        Fragment fragment = new DirectionsFragment();
        Bundle args = new Bundle();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(start);
        uris.add(end);
        args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", uris);
        fragment.setArguments(args);
        owner.showFragment(fragment);
    }
}
