/*
 * Click handler for a junction's start control. It opens DirectionsSearchEndFragment with the
 * junction URI as the fixed point, so the user next searches for the other end. The owner fragment
 * performs the fragment switch.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

class StartPointClickListener implements View.OnClickListener {

    final MapRouteDetailsFragment owner;
    final Uri uri;

    StartPointClickListener(MapRouteDetailsFragment owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        AbstractSearchFragment fragment = new DirectionsSearchEndFragment();
        Bundle args = new Bundle();
        args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
        fragment.setArguments(args);
        owner.showFragment(fragment);
    }
}
