/*
 * Shows a route's details as a DetailsRouteView above a two-page ViewPager whose pages are the
 * directions list and the elevation profile. newInstance stores the route as a Parcelable
 * argument, and onCreateView reads it back before the pager's adapter needs it. While its view
 * exists, the fragment is registered with the default EventBus, so ShowPlotEvent and ShowListEvent
 * posted elsewhere switch the page. RouteProfileFragment posts ShowListEvent. The save menu action
 * opens SaveRouteDialogFragment with the same route.
 */
package pl.nortetia.dalekojeszcze.android;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import pl.nortetia.dalekojeszcze.android.maps.DetailsRouteView;

/**
 * Show fragments with details about route.
 */
public class RouteDetailsFragment extends Fragment {

	/**
	 * Package-visible because RouteDetailsPagerAdapter reads it when it builds each page; it stays
	 * null until onCreateView runs.
	 */
	Route route;
	private DetailsRouteView details;
	private ViewPager pager;

	public static Fragment newInstance(final Route route) {
		final Fragment fragment = new RouteDetailsFragment();
		final Bundle args = new Bundle();
		// onCreateView reads the route back under this key, and RouteProfileFragment uses the same
		// string for its own argument.
		args.putParcelable("pl.example.dalekojeszcze.KEY_ROUTE", route);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the framework does not call onCreateOptionsMenu for this fragment, so
		// the save action would not appear.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(MenuIds.route_details, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled;
		if (item.getItemId() == ViewIds.action_save) {
			// The dialog receives the route as its own argument, stored under its own key, rather
			// than reading this fragment's field.
			SaveRouteDialogFragment.newInstance(route).show(getFragmentManager(), "save_dialog_tag");
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutIds.fragment_route_details, container, false);
		route = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_ROUTE");
		details = (DetailsRouteView) view.findViewById(ViewIds.route_details_details);
		details.setRoute(route);
		pager = (ViewPager) view.findViewById(ViewIds.route_details_pager);
		// The adapter asks this fragment for route when a page is built, so route must already be
		// assigned two lines above.
		pager.setAdapter(new RouteDetailsPagerAdapter(this));
		// pager is assigned before this call because the onEvent handlers below use it. onDestroyView
		// makes the matching unregister call.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		// This undoes the register call in onCreateView. Once the view is gone, no further events
		// reach the dropped pager, and the bus no longer holds this fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(final ShowPlotEvent event) {
		// Page 1 is RouteProfileFragment in RouteDetailsPagerAdapter's numbering; true makes the
		// pager scroll with animation.
		pager.setCurrentItem(1, true);
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(final ShowListEvent event) {
		// Page 0 is DirectionsFragment in RouteDetailsPagerAdapter's numbering.
		pager.setCurrentItem(0, true);
	}

}
