/*
 * Click handler bound to one URI fixed at construction; each click opens the path details screen
 * for that URI.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

import pl.nortetia.dalekojeszcze.android.PathDetailsActivity;

class DirectionsPathDetailsClickListener implements View.OnClickListener {
    final DirectionsFragment owner;

    final Uri uri;

    DirectionsPathDetailsClickListener(DirectionsFragment owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        // The clicked view supplies the context used to start PathDetailsActivity.
        PathDetailsActivity.start(v.getContext(), uri);
    }
}
