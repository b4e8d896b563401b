// Stand-in for Google Maps' PolylineOptions (com.google.android.gms.maps.model, Play services not served here).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What GoogleMap.addPolyline builds a line from.
 */
public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<LatLng>();
    int color = 0xFF000000;
    float width = 10f;
    float zIndex;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Line width in pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** Lines with a higher zIndex are drawn over those with a lower one. */
    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * The stand-in draws every line straight in its projection, which is the non-geodesic line;
     * a geodesic one would only differ visibly over long distances.
     */
    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }
}
