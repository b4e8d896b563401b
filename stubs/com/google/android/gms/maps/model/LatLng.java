// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model, Play services not served here).
package com.google.android.gms.maps.model;

/**
 * A point in degrees. android-maps-utils reads the two fields directly.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
