/*
 * Plots a route's elevation profile. onCreateView reads the route argument and resolves each
 * section Uri to a Section from the app's ItemStore through getSections. It then hands that list
 * to SectionsPlot and attaches a PlotMenuController to the popup button. The list menu action
 * posts ShowListEvent on the default EventBus, and RouteDetailsFragment handles it by moving its
 * pager back to page 0.
 */
package pl.nortetia.dalekojeszcze.android;

import de.greenrobot.event.EventBus;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.view.PlotMenuController;
import pl.nortetia.dalekojeszcze.android.view.SectionsPlot;

/**
 * Show fragment with plot of route elevation profile.
 */
public class RouteProfileFragment extends Fragment {

	private Route route;

	private SectionsPlot plot;

	// control elements to open popup menu
	private ImageButton popupButton;

	public static Fragment newInstance(final Route route) {
		final Fragment fragment = new RouteProfileFragment();
		final Bundle args = new Bundle();
		args.putParcelable("pl.example.dalekojeszcze.KEY_ROUTE", route);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call onCreateOptionsMenu is not called, and the list action never shows.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(MenuIds.route_profile, menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled;
		if (item.getItemId() == ViewIds.action_list) {
			// The event carries no data. Only its type matters, because it selects the receiver's
			// onEvent(ShowListEvent) overload.
			EventBus.getDefault().post(new ShowListEvent());
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutIds.fragment_route_profile, container, false);
		route = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_ROUTE");
		plot = (SectionsPlot) view.findViewById(ViewIds.route_plot);
		// route.sections holds Uris rather than Section objects, so they are resolved first, and
		// the plot receives them in the route's order.
		plot.plot(getSections(route.sections));
		popupButton = (ImageButton) view.findViewById(ViewIds.plot_popup);
		// The controller is not kept in a field. It gets the activity, the plot and the button,
		// and showPopup is called once right after the view is built.
		new PlotMenuController(getActivity(), plot, popupButton).showPopup();
		return view;
	}

	/**
	 * Each Uri's last path segment must be a decimal section id, or Integer.parseInt throws
	 * NumberFormatException. For example, a Uri ending in "/42" looks up section 42. The result
	 * keeps the input's order and size, duplicates included, and an empty list gives an empty
	 * list. Whatever getSection returns is added without a check.
	 */
	public static List<Section> getSections(final List<Uri> uris) {
		final ItemStore store = AppGlobals.getInstance().getStore();
		final List<Section> sections = new ArrayList<>();
		for (final Uri uri : uris) {
			final Section section = store.getSection(Integer.parseInt(uri.getLastPathSegment()));
			sections.add(section);
		}
		return sections;
	}

}
