package pl.nortetia.dalekojeszcze.android;

import android.support.v4.app.Fragment;

public class RouteDetailsPagerAdapter extends android.support.v4.app.y {

	final RouteDetailsFragment routeFragment;

	public RouteDetailsPagerAdapter(final RouteDetailsFragment routeFragment) {
		super(routeFragment.k());
		this.routeFragment = routeFragment;
	}

	@Override
	public Fragment a(final int position) {
		Fragment fragment = null;
		// Positions 0 and 1 match the count of 2 from b(). Any other position returns null.
		switch (position) {
		case 0:
			fragment = DirectionsFragment.newInstance(routeFragment.route);
			break;
		case 1:
			fragment = RouteProfileFragment.newInstance(routeFragment.route);
			break;
		}
		return fragment;
	}

	@Override
	public int b() {
		return 2;
	}

}
