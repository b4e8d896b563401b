/*
 * Click handler bound to one URI fixed at construction; each click passes that URI, with false, to
 * the owning fragment's insertPoint.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

class DirectUriClickListener implements View.OnClickListener {
    final DirectionsFragment owner;

    final Uri uri;

    DirectUriClickListener(DirectionsFragment owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        owner.insertPoint(uri, false);
    }
}
