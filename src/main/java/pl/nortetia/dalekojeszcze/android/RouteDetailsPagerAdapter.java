/*
 * Supplies the two pages of RouteDetailsFragment's pager, and each page is built from the route
 * that fragment holds. The constructor takes that fragment's fragment manager.
 */
package pl.nortetia.dalekojeszcze.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class RouteDetailsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Read each time getItem runs, so every page gets the route the fragment holds at that moment.
	 */
	final RouteDetailsFragment routeFragment;

	public RouteDetailsPagerAdapter(final RouteDetailsFragment routeFragment) {
		super(routeFragment.getFragmentManager());
		this.routeFragment = routeFragment;
	}

	@Override
	public Fragment getItem(final int position) {
		Fragment fragment = null;
		// Positions 0 and 1 match the count of 2 from getCount(). Any other position returns null.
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
	public int getCount() {
		return 2;
	}

}
