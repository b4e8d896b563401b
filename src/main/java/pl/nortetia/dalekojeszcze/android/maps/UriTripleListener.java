/*
 * Forwards a section click's path, start and end URIs unchanged to the owning fragment's
 * onPathSectionClick, ignoring the clicked view.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

class UriTripleListener implements OnSectionClickListener {
    final DirectionsFragment owner;

    UriTripleListener(DirectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSectionClick(View v, Uri path, Uri start, Uri end) {
        owner.onPathSectionClick(path, start, end);
    }
}
