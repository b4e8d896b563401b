// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, Play services not served here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

/**
 * An icon on the map; built by GoogleMap.addMarker. The getters other than getPosition are for the
 * map's view.
 */
public final class Marker {

    private final GoogleMap map;
    private final LatLng position;
    private final float anchorU;
    private final float anchorV;
    private BitmapDescriptor icon;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    /** Opens the map's info window above this marker. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
