package pl.nortetia.dalekojeszcze.android.maps;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

/**
 * Iterate over a list of points for a route and show them on the map.
 * Centers the map on the first point if {@link #selectFirst} is set to
 * {@code true}.
 *
 */
public class PointLoaderCallbacks
		implements LoaderManager.LoaderCallbacks<Cursor> {

	final MapFragment mapFragment;

	public Uri uri;

	boolean selectFirst;

	public PointLoaderCallbacks(MapFragment mapFragment,
								Uri uri,
								boolean selectFirst) {
		this.mapFragment = mapFragment;
		this.uri = uri;
		this.selectFirst = selectFirst;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Only _id is needed to build each junction uri.
		String[] projection = new String[]{
				"_id"
		};

		return new CursorLoader(mapFragment.getActivity(), this.uri,
				projection, null, null, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
		// An empty cursor shows nothing.
		if (data.moveToFirst()) {
			boolean firstJunction = true;
			while (true) {
				String id = data.getString(
						data.getColumnIndex("_id"));
				Uri uri = Uri.withAppendedPath(JunctionColumns.contentUri, id);
				// Only the first junction can move the camera. Later ones are shown without focus.
				this.mapFragment.showPoint(uri,
						firstJunction && this.selectFirst);
				if (!data.moveToNext()) {
					break;
				}
				firstJunction = false;
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		// When the cursor goes away, every shown overlay is hidden.
		this.mapFragment.deselectAll();
	}
}
