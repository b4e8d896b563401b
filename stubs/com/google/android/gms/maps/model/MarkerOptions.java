// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model, Play services not served here).
package com.google.android.gms.maps.model;

/**
 * What GoogleMap.addMarker builds a marker from. By default the icon's bottom centre sits on the
 * position.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The point of the icon placed on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
