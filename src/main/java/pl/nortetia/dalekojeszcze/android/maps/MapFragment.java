/*
 * Draws the stored routes as polylines and junctions as markers on a Google map, then changes what
 * is shown in response to EventBus events. Setup runs once, the first time getMap returns a map:
 * it reads the map type, location layer and saved camera from preferences, then builds one overlay
 * for each route and junction. Each overlay registers itself in overlaysByUri, so handlers find it
 * by content uri. Overlays being shown sit in activeOverlays, and one highlighted overlay is held
 * in selectedOverlay. Taps on markers or near routes call the overlays' select or deselect, which
 * post further events instead of restyling directly.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.util.TypedValue;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Coordinate;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.R;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;
import pl.nortetia.dalekojeszcze.android.settings.TermsDialogFragment;
import pl.nortetia.dalekojeszcze.android.whatsnew.WhatsnewActivity;

public class MapFragment extends SupportMapFragment implements
		GoogleMap.OnMapClickListener,
		GoogleMap.OnMapLongClickListener,
		GoogleMap.OnMarkerClickListener {

	/**
	 * Holds every overlay built in setupMap, routes and junctions alike, keyed by content uri.
	 * Handlers look overlays up here and expect the uri to be present.
	 */
	Map<Uri, MapOverlay> overlaysByUri = new HashMap<Uri, MapOverlay>();

	/**
	 * Overlays that are currently shown. show() adds to it and hide() removes from it; deselectAll
	 * empties it by hiding each entry.
	 */
	Map<Uri, MapOverlay> activeOverlays = new HashMap<Uri, MapOverlay>();

	/**
	 * Only junction markers are put here, which lets onMapLongClick cast every value to
	 * PlaceMarker.
	 */
	Map<Marker, MapOverlay> overlaysByMarker = new HashMap<Marker, MapOverlay>();

	/**
	 * Stays null until getMap returns a map; ensureMap tries again on every create and resume.
	 */
	GoogleMap map;

	MapIconCache mapIcons;

	/**
	 * The single highlighted overlay. highlight() sets it after unhighlighting any other holder,
	 * and unhighlight() clears it.
	 */
	MapOverlay selectedOverlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getMap can return null before the map view exists, so onResume calls ensureMap again.
		this.ensureMap();
		// Paired with unregister in onDestroy. setRetainInstance(true) keeps the instance, and
		// this registration, across activity recreation.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.ensureMap();
		WhatsnewActivity.showIfNeeded(this.getActivity());
		TermsDialogFragment.showIfNotAccepted(this.getActivity(), this.getFragmentManager());
	}

	/**
	 * Setup runs only once, because map stays non-null afterwards. mapIcons has to be set before
	 * setupMap, since every overlay takes its icons and colors from it.
	 */
	private void ensureMap() {
		if (this.map == null) {
			this.map = this.getMap();
			if (this.map != null) {
				this.mapIcons = MapIconCache.getInstance(this.getActivity());
				this.setupMap();
			}
		}
	}

	private void setupMap() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());

		// Falls back to terrain when nothing is saved. MapTypeEvent changes only the live map and
		// does not write this preference.
		int mapType = prefs
				.getInt("map_type", GoogleMap.MAP_TYPE_TERRAIN);
		this.map.setMapType(mapType);

		// Restores the camera saved in onSaveInstanceState, or the resource defaults on first run.
		CameraUpdate cameraUpdate = this.loadCameraPosition();
		this.map.moveCamera(cameraUpdate);
		this.map.setOnMarkerClickListener(this);
		this.map.setOnMapClickListener(this);
		this.map.setOnMapLongClickListener(this);

		this.map.setInfoWindowAdapter(new MockInfoWindowAdapter(this.getActivity()));

		boolean enabled = prefs
				.getBoolean("location_enabled", false);
		this.map.setMyLocationEnabled(enabled);

		// Both kinds of overlay are created hidden or unstyled and wait for events before they are
		// shown.
		this.addRoutes();
		this.addMarkers();
	}

	private void addRoutes() {
		for (Area route : AppGlobals.getInstance().getStore().paths()) {
			this.addRoute(route);
		}
	}

	private void addRoute(Area route) {
		RouteOverlay overlay = new RouteOverlay(this, route);
		overlay.addToMap();
	}

	/**
	 * Two points give their midpoint. Otherwise the point at index length / 2 is used: 5 points
	 * give index 2, and 4 points also give index 2. Needs at least one point.
	 */
	LatLng routeCenter(Area route) {
		GeoPoint[] points = route.getPoints();

		LatLng result;

		// For two points, index length / 2 would be 1, which is the end point, so the two points
		// are averaged instead.
		if (points.length == 2) {
			double lat = (points[0].getLatitude() + points[1].getLatitude()) / 2.0;
			double lng = (points[0].getLongitude() + points[1].getLongitude()) / 2.0;
			result = new LatLng(lat, lng);
		} else {
			GeoPoint middle = points[points.length / 2];
			result = new LatLng(middle.getLatitude(), middle.getLongitude());
		}

		return result;
	}

	private void addMarkers() {
		for (Junction point : AppGlobals.getInstance().getStore().junctions()) {
			this.addMarker(point);
		}
	}

	private void addMarker(Junction point) {
		PlaceMarker marker = new PlaceMarker(this, point);
		marker.addToMap();
	}

	/**
	 * Used by PlaceMarker both to place its marker and to center the camera on it.
	 */
	static LatLng toLatLng(Coordinate coordinate) {
		return new LatLng(coordinate.getLatitude(),
				coordinate.getLongitude());
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(MapPaddingEvent event) {
		// The drawer handle offset widens only the left padding: event.left 10 with an offset of
		// 24 px gives a left padding of 34.
		int handleOffset = this.getResources().getDimensionPixelSize(
				R.dimen.map_drawer_handle_offset);
		this.map.setPadding(
				event.left + handleOffset,
				event.top,
				event.right,
				event.bottom
		);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true consumes the click, so the map's default marker behavior does not run;
		// untracked markers return false.
		MapOverlay overlay = this.overlaysByMarker.get(marker);
		if (overlay != null) {
			overlay.select();
			return true;
		}
		return false;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(RouteSelectedEvent event) {
		// Handled the same way as ShowPointEvent: every active overlay is hidden, then one is
		// shown in the default style.
		this.deselectAll();
		this.showPoint(event.uri, event.moveCamera);
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(ShowPointEvent event) {
		this.deselectAll();
		this.showPoint(event.uri, event.moveCamera);
	}

	/**
	 * Shows the overlay with the default style and moves the camera to it when moveCamera is set.
	 */
	void showPoint(Uri uri, boolean moveCamera) {
		// PointLoaderCallbacks calls this once for each loaded junction.
		MapOverlay overlay = this.overlaysByUri.get(uri);
		overlay.show(MarkerStyle.defaultStyle);
		if (moveCamera) {
			overlay.focus();
		}
	}

	/**
	 * Hides every active overlay. PointLoaderCallbacks also calls this when its loader is reset.
	 */
	final void deselectAll() {
		// Copy first, because hide() removes entries from activeOverlays
		MapOverlay[] overlays
				= this.activeOverlays.values().toArray(new MapOverlay[0]);
		for (MapOverlay overlay : overlays) {
			overlay.hide();
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(FocusMarkerEvent event) {
		// Unlike showPoint, this leaves other shown overlays alone; highlight only takes over the
		// selectedOverlay slot.
		MapOverlay overlay = this.overlaysByUri.get(event.uri);
		overlay.highlight(MarkerStyle.defaultStyle);
		if (event.moveCamera) {
			overlay.focus();
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(FocusRouteEvent event) {
		MapOverlay overlay = this.overlaysByUri.get(event.uri);
		overlay.highlight(MarkerStyle.defaultStyle);
		if (event.moveCamera) {
			overlay.focus();
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(DeselectAllEvent event) {
		this.deselectAll();
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(DeselectEvent event) {
		// unhighlight clears selectedOverlay itself, so a second DeselectEvent does nothing.
		if (this.selectedOverlay != null) {
			this.selectedOverlay.unhighlight();
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(LoadPointsEvent event) {
		// Points from the previous load are hidden first; PointLoaderCallbacks.onLoadFinished then
		// shows the new ones.
		this.deselectAll();

		try {
			LoaderManager loaderManager = this.getLoaderManager();
			PointLoaderCallbacks lc = new PointLoaderCallbacks(this,
					event.uri, event.moveCamera);
			// Loader id 0 is restarted on every event, so each new uri replaces the previous
			// query.
			loaderManager.restartLoader(0, null, lc);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(RouteHighlightEvent event) {
		this.deselectAll();

		// Intermediate entries are styled only when there are three or more uris. For [A, B, C, D]
		// with C selected, B and D get the route style and C the input style. D is then restyled
		// as the finish below.
		if (event.routeUris.size() > 2) {
			for (int i = 1; i < event.routeUris.size(); i++) {
				Uri uri = event.routeUris.get(i);
				if (event.selectedUris.contains(uri)) {
					this.overlaysByUri.get(uri).show(MarkerStyle.inputStyle);
				} else {
					this.overlaysByUri.get(uri).show(MarkerStyle.routeStyle);
				}
			}
		}

		// The first uri always gets the start style, so routeUris must not be empty.
		Uri uri = event.routeUris.get(0);
		this.overlaysByUri.get(uri).show(MarkerStyle.startStyle);

		// With one uri there is no finish, and focusLast is ignored.
		if (event.routeUris.size() > 1) {
			uri = event.routeUris.get(event.routeUris.size() - 1);
			this.overlaysByUri.get(uri).show(MarkerStyle.finishStyle);

			if (event.focusLast) {
				this.overlaysByUri.get(uri).focus();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps this instance, including its overlay maps and map reference, when the activity is
		// recreated.
		this.setRetainInstance(true);
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(MapTypeEvent event) {
		this.map.setMapType(event.mapType);
	}

	@Override
	public void onMapClick(LatLng location) {
		// Picks the route from the junction grid's nearest search with a 500.0 argument. The uri
		// is built the way RouteOverlay builds its own, so the lookup finds that overlay.
		Area route = AppGlobals.getInstance().getJunctionGrid()
				.findNearest(location, 500.0);
		if (route != null) {
			Uri uri = Uri.withAppendedPath(PathColumns.contentUri,
					Integer.toString(route.getId()));
			this.overlaysByUri.get(uri).select();
		}
	}

	@Override
	public void onMapLongClick(LatLng location) {
		// Try to deselect a junction marker
		PlaceMarker closestMarker = null;
		double closestDistance = Double.MAX_VALUE;
		// Linear scan for the junction marker closest to the press, by spherical distance in
		// meters.
		for (MapOverlay overlay : this.overlaysByMarker.values()) {
			PlaceMarker marker = (PlaceMarker) overlay;
			double distance = SphericalUtil.computeDistanceBetween(
					marker.marker.getPosition(), location);
			if (distance < closestDistance) {
				closestMarker = marker;
				closestDistance = distance;
			}
		}

		double searchRadius = this.getSearchRadius();
		// A marker within the touch search radius takes precedence. Otherwise the nearest route,
		// if any, is deselected.
		if (closestMarker != null && closestDistance < searchRadius) {
			closestMarker.deselect();
		} else {
			// Try to deselect a route
			Area route = AppGlobals.getInstance().getJunctionGrid()
					.findNearest(location, 500.0);
			if (route != null) {
				Uri uri = Uri.withAppendedPath(PathColumns.contentUri,
						Integer.toString(route.getId()));
				this.overlaysByUri.get(uri).deselect();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// With no map there is no camera to save, and the previous saved values stay.
		if (this.map != null) {
			this.saveCameraPosition(this.map.getCameraPosition());
		}
	}

	private void saveCameraPosition(CameraPosition position) {
		// Coordinates are narrowed to float, which is the type loadCameraPosition reads back.
		// commit writes synchronously.
		PreferenceManager
				.getDefaultSharedPreferences(this.getActivity())
				.edit()
				.putFloat("lat", (float)position.target.latitude)
				.putFloat("lon", (float)position.target.longitude)
				.putFloat("zoom", position.zoom)
				.commit();
	}

	private CameraUpdate loadCameraPosition() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());

		// Defaults come from dimen resources read as raw floats, with one TypedValue reused for
		// all three.
		Resources resources = this.getActivity().getResources();
		TypedValue typedValue = new TypedValue();
		resources.getValue(R.dimen.camera_target_lat,
				typedValue, true);
		float defaultLat = typedValue.getFloat();
		float lat = prefs.getFloat("lat", defaultLat);

		resources.getValue(R.dimen.camera_target_lng,
				typedValue, true);
		float defaultLng = typedValue.getFloat();

		float lng = prefs.getFloat("lon", defaultLng);

		resources.getValue(R.dimen.camera_zoom,
				typedValue, true);
		float defaultZoom = typedValue.getFloat();
		float zoom = prefs.getFloat("zoom", defaultZoom);

		return CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng),
				zoom);
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(CenterMarkerEvent event) {
		// Only moves the camera and keeps the current style.
		this.overlaysByUri.get(event.uri).focus();
	}

	/**
	 * Example at density 2 and zoom 14.3: ceil gives 15 and 1 << 15 = 32768. That gives 156250 / 2
	 * / 32768 ≈ 2.384 m/px, and with 36 px of touch radius the search radius is about 85.8 m.
	 */
	public double getSearchRadius() {
		return getMetersPerPixel() * this.getTouchRadiusPx();
	}

	public double getMetersPerPixel() {
		// Approximate meters per pixel at zoom level 0, halved for every
		// further zoom level
		long zoom = 1 << (int) Math.ceil(map.getCameraPosition().zoom);
		// Rounding zoom up gives the smaller meters-per-pixel value for fractional zooms.
		return 156250.0 / this.getResources().getDisplayMetrics().density / zoom;
	}

	public double getTouchRadiusPx() {
		// An 18 dp touch radius converted to pixels.
		return 18 * this.getResources().getDisplayMetrics().density;
	}

	@SuppressWarnings("UnusedDeclaration")
	public void onEvent(LocationEnabledEvent event) {
		// Changes only the live map; the location_enabled preference is not written here.
		this.map.setMyLocationEnabled(event.enabled);
	}
}
