/*
 * Draws one route on the map and toggles its highlight line. addToMap draws the base line and
 * registers the overlay by uri. show and highlight both make the highlight line visible; the
 * passed style is stored but does not change the drawing. The highlight line is hidden again only
 * through hide or unhighlight, and only once both the visible and highlighted flags are false.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.android.R;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;

/**
 * One route drawn as a polyline through its points, with a wider highlight polyline added on first
 * use.
 */
class RouteOverlay implements MapOverlay {

	final MapFragment mapFragment;

	private Area route;

	private boolean visible;

	private boolean highlighted;

	/**
	 * Stored by show for unhighlight to pass back in; it never changes how the route is drawn.
	 */
	private MarkerStyle style;

	private Polyline polyline;

	/**
	 * Null until applyHighlight first runs; hideHighlight relies on it existing.
	 */
	private Polyline highlightPolyline;

	private Uri uri;

	public RouteOverlay(MapFragment mapFragment, Area route) {
		this.mapFragment = mapFragment;
		this.route = route;
		// This uri matches the one onMapClick and onMapLongClick build from the nearest route's
		// id.
		this.uri = Uri.withAppendedPath(PathColumns.contentUri,
				Integer.toString(route.getId()));
	}

	/**
	 * Adds the route's polyline to the map and registers it by uri.
	 */
	public void addToMap() {
		PolylineOptions polylineOptions = new PolylineOptions();
		// The color is chosen once, with the visible flag as it stands when addToMap runs.
		polylineOptions.color(
				this.mapFragment.mapIcons
						.getBlazeColor(this.route, this.visible));
		polylineOptions.width(this.mapFragment.getResources().getDimension(
				R.dimen.map_polyline_width));
		// zIndex 1 draws the base line above the wider highlight line at zIndex 0, so the
		// highlight shows as a band around it.
		polylineOptions.zIndex(1);
		polylineOptions.geodesic(false);
		for (GeoPoint point : this.route.getPoints()) {
			polylineOptions.add(new LatLng(point.getLatitude(),
					point.getLongitude()));
		}

		this.polyline = this.mapFragment.map.addPolyline(polylineOptions);

		this.mapFragment.overlaysByUri.put(this.uri, this);
	}

	@Override
	public void select() {
		// Selecting only posts an event; the map is restyled later, by whichever overlay method
		// the event's handling calls.
		HighlightRouteEvent event = new HighlightRouteEvent();
		event.uri = this.uri;
		EventBus.getDefault().post(event);
	}

	@Override
	public void deselect() {
		UnhighlightRouteEvent event = new UnhighlightRouteEvent();
		event.uri = this.uri;
		EventBus.getDefault().post(event);
	}

	@Override
	public void show(MarkerStyle style) {
		this.visible = true;
		this.style = style;

		// Being in activeOverlays is what lets deselectAll hide this route later.
		this.mapFragment.activeOverlays.put(this.uri, this);

		this.applyHighlight(style);
	}

	@Override
	public void highlight(MarkerStyle style) {
		this.highlighted = true;

		if (this.mapFragment.selectedOverlay != null && this.mapFragment.selectedOverlay != this) {
			this.mapFragment.selectedOverlay.unhighlight();
		}

		this.mapFragment.selectedOverlay = this;

		this.applyHighlight(style);
	}

	private void applyHighlight(MarkerStyle style) {
		if (this.highlightPolyline == null) {
			// create the highlight polyline on first use
			PolylineOptions options = new PolylineOptions();
			options.color(this.mapFragment.getResources().getColor(
					R.color.highlight_path));
			options.width(this.mapFragment.getResources().getDimension(
					R.dimen.map_polyline_highlighted_width));
			options.zIndex(0);
			options.geodesic(false);
			for (GeoPoint coordinate : this.route.getPoints()) {
				options.add(new LatLng(
						coordinate.getLatitude(),
						coordinate.getLongitude()
				));
			}
			this.highlightPolyline = this.mapFragment.map.addPolyline(options);
		} else {
			this.highlightPolyline.setVisible(true);
		}
	}

	@Override
	public void hide() {
		this.visible = false;
		this.mapFragment.activeOverlays.remove(this.uri);

		// When highlighted, unhighlight sees visible already false and hides the highlight line,
		// so it ends up hidden either way.
		if (this.highlighted) {
			this.unhighlight();
		} else {
			this.hideHighlight();
		}
	}

	@Override
	public void unhighlight() {
		this.highlighted = false;
		this.mapFragment.selectedOverlay = null;

		if (this.visible) {
			// While the route is still shown, unhighlight keeps the highlight line visible by
			// going back through show.
			this.show(this.style);
		} else {
			this.hideHighlight();
		}
	}

	/**
	 * hide is reached through activeOverlays and unhighlight through selectedOverlay, and both are
	 * filled only after applyHighlight has created the line.
	 */
	private void hideHighlight() {
		this.highlightPolyline.setVisible(false);
	}

	/**
	 * Puts the center of the route at the center of the screen
	 */
	@Override
	public void focus() {
		// Centers on routeCenter's point and keeps the current zoom.
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(
				this.mapFragment.routeCenter(this.route));
		this.mapFragment.map.moveCamera(cameraUpdate);
	}
}
