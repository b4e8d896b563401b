/*
 * Opens the route details screen on each click, reading the fragment's route field only at click
 * time, so a route rebuilt after a settings change is the one passed on.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.View;

import pl.nortetia.dalekojeszcze.android.RouteDetailsActivity;

class RouteDetailsClickListener implements View.OnClickListener {

    final DirectionsFragment fragment;

    RouteDetailsClickListener(DirectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RouteDetailsActivity.start(fragment.getActivity(), fragment.route);
    }

}
