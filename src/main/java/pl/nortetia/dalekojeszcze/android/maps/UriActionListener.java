package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

/**
 * Holds one junction URI fixed at construction; each click asks the owner to remove it from the route.
 */
class UriActionListener implements View.OnClickListener {
    final DirectionsFragment owner;

    final Uri uri;

    UriActionListener(DirectionsFragment owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        owner.removePoint(uri);
    }
}
