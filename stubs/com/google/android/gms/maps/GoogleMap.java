// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, Play services not served here): keeps the
// map's state; MapSurfaceView draws it and turns touches into its listeners' calls.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** @return true when the click was handled, so the map does not open the info window */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole window, or null to use getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The window's contents, or null for no window. */
        View getInfoContents(Marker marker);
    }

    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    int mapType = MAP_TYPE_NORMAL;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    InfoWindowAdapter infoWindowAdapter;
    OnMapClickListener onMapClickListener;
    OnMapLongClickListener onMapLongClickListener;
    OnMarkerClickListener onMarkerClickListener;
    Marker infoWindowMarker;
    View infoWindow;
    /** The view showing this map, or null while it has none. */
    View view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    /** Keeps the camera target in the middle of the area inside the padding. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        invalidate();
    }

    /** No location source is available to the stand-in, so there is no location to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** For Marker.showInfoWindow: asks the adapter for the marker's window and shows it. */
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
                if (window != null) {
                    window.setBackgroundColor(Color.WHITE);
                }
            }
        }
        infoWindow = window;
        infoWindowMarker = window == null ? null : marker;
        invalidate();
    }

    /** For the markers and lines: redraws the map after a change, from any thread. */
    public void invalidate() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    int backgroundColor() {
        switch (mapType) {
            case MAP_TYPE_SATELLITE:
                return 0xFF4A5A3C;
            case MAP_TYPE_TERRAIN:
                return 0xFFE6E2CC;
            default:
                return 0xFFF2EFE9;
        }
    }
}
