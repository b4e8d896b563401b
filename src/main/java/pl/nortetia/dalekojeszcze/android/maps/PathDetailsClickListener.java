/*
 * Opens PathDetailsActivity for the stored path URI when the path details panel is clicked. The
 * clicked view's context is used to start it.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

import pl.nortetia.dalekojeszcze.android.PathDetailsActivity;

class PathDetailsClickListener implements View.OnClickListener {
    final MapRouteDetailsFragment owner;
    final Uri uri;

    PathDetailsClickListener(MapRouteDetailsFragment owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        PathDetailsActivity.start(v.getContext(), uri);
    }
}
