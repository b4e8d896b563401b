/*
 * Supplies the info window shown when an overlay calls showInfoWindow. getInfoWindow inflates the
 * same fixed layout for every marker. Because it never returns null, the map never asks for
 * getInfoContents.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import pl.nortetia.dalekojeszcze.android.R;

public class MockInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	private Context context = null;

	public MockInfoWindowAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// The context is cast to Activity, so it must be one.
		return ((Activity) this.context).getLayoutInflater()
				.inflate(R.layout.mock_info_window, null);
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
}
