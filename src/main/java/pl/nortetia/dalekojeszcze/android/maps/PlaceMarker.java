/*
 * Draws one junction as a map marker and swaps its icon as the point is shown, highlighted, hidden
 * or unhighlighted. addToMap has to run first, since show, highlight, hide and unhighlight all set
 * the marker's icon. Being shown and being highlighted are tracked separately. hide goes through
 * unhighlight when highlighted, and unhighlight reapplies the shown style while visible, so the
 * plain icon returns only once both flags are off. select and deselect do not restyle; they post
 * events carrying the junction's uri.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

class PlaceMarker implements MapOverlay {

	final MapFragment mapFragment;

	private Junction point;

	/**
	 * Set by show and cleared by hide; it decides what unhighlight restores.
	 */
	private boolean visible;

	private boolean highlighted;

	/**
	 * The last style passed to show, which unhighlight reapplies; null until show has run.
	 */
	private MarkerStyle style;

	private Uri uri;

	Marker marker;

	PlaceMarker(MapFragment mapFragment, Junction point) {
		this.mapFragment = mapFragment;
		this.point = point;
		// This is the same uri form that PointLoaderCallbacks builds from loaded ids, so those ids
		// find this overlay.
		this.uri = Uri.withAppendedPath(JunctionColumns.contentUri,
				Integer.toString(point.getId()));
	}

	@Override
	public void select() {
		SelectMarkerEvent event = new SelectMarkerEvent();
		event.uri = this.uri;
		EventBus.getDefault().post(event);
	}

	@Override
	public void deselect() {
		DeselectMarkerEvent event = new DeselectMarkerEvent();
		event.uri = this.uri;
		EventBus.getDefault().post(event);
	}

	/**
	 * Adds the point's marker to the map and registers it by uri and by
	 * marker.
	 */
	public void addToMap() {
		// The plain icon, the same one resetIcon restores.
		Bitmap icon = this.mapFragment.mapIcons.getJunctionBitmap(this.point);
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(MapFragment.toLatLng(this.point.getCoordinate()));
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));

		// anchor marker's point on the center of the icon
		markerOptions.anchor(0.5f, 0.5f);

		this.marker = this.mapFragment.map.addMarker(markerOptions);

		// store the mapping for uri <-> point <-> marker
		this.mapFragment.overlaysByUri.put(this.uri, this);
		// Registering by marker lets onMarkerClick and onMapLongClick map taps back to this
		// overlay.
		this.mapFragment.overlaysByMarker.put(this.marker, this);
	}

	@Override
	public void show(MarkerStyle style) {
		this.visible = true;
		this.style = style;

		// Being in activeOverlays is what lets deselectAll hide this marker later.
		this.mapFragment.activeOverlays.put(this.uri, this);

		this.applyStyle(style);
	}

	@Override
	public void highlight(MarkerStyle style) {
		this.highlighted = true;

		// Only one overlay can be highlighted at a time, so another one holding the slot is
		// cleared before this one takes it.
		if (this.mapFragment.selectedOverlay != null && this.mapFragment.selectedOverlay != this) {
			this.mapFragment.selectedOverlay.unhighlight();
		}

		this.mapFragment.selectedOverlay = this;

		this.applyStyle(style);
	}

	private void applyStyle(MarkerStyle style) {
		Bitmap icon = null;
		// DEFAULT and INPUT both use the large junction icon and ROUTE uses the highlighted one.
		// START and FINISH use shared icons that do not depend on the point.
		switch (style.type) {
			case DEFAULT:
				icon = this.mapFragment.mapIcons
						.getLargeJunctionBitmap(this.point);
				break;
			case ROUTE:
				icon = this.mapFragment.mapIcons
						.getHighlightedJunctionBitmap(this.point);
				break;
			case INPUT:
				icon = this.mapFragment.mapIcons
						.getLargeJunctionBitmap(this.point);
				break;
			case START:
				icon = this.mapFragment.mapIcons.getStartBitmap();
				break;
			case FINISH:
				icon = this.mapFragment.mapIcons.getFinishBitmap();
				break;
		}
		this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));

		// The info window is filled by MockInfoWindowAdapter.
		this.marker.showInfoWindow();
	}

	@Override
	public void hide() {
		this.visible = false;
		this.mapFragment.activeOverlays.remove(this.uri);

		// When highlighted, unhighlight sees visible already false and resets the icon, so the
		// icon is reset either way.
		if (this.highlighted) {
			this.unhighlight();
		} else {
			this.resetIcon();
		}
	}

	@Override
	public void unhighlight() {
		this.highlighted = false;
		// The slot is cleared before restyling.
		this.mapFragment.selectedOverlay = null;

		if (this.visible) {
			// Reapplies the shown style and puts this back into activeOverlays. A START marker
			// that was highlighted gets the start icon again.
			this.show(this.style);
		} else {
			this.resetIcon();
		}
	}

	/**
	 * Restores the default marker icon of the point.
	 */
	private void resetIcon() {
		Bitmap icon = this.mapFragment.mapIcons.getJunctionBitmap(this.point);
		this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
	}

	/**
	 * Puts the marker at the center of the screen
	 */
	@Override
	public void focus() {
		// newLatLng changes only the target, so the current zoom is kept.
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(
				MapFragment.toLatLng(this.point.getCoordinate()));
		this.mapFragment.map.moveCamera(cameraUpdate);
	}
}
