// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps, Play services not served here):
// a support Fragment whose view is the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapSurfaceView(inflater.getContext(), map);
    }

    /** The map; it keeps its markers, lines and camera while the fragment's view is recreated. */
    public GoogleMap getMap() {
        return map;
    }
}
