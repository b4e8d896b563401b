/*
 * Loader callbacks for the search suggestions. onCreateLoader queries junctions through a
 * CursorLoader, and each finished or reset load is swapped into the panel's suggestAdapter.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

public class SearchLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<android.database.Cursor> {
    final AbstractSearchFragment panel;

    public SearchLoaderCallbacks(final AbstractSearchFragment panel) {
        this.panel = panel;
    }

    @Override
    public android.support.v4.content.Loader<android.database.Cursor> onCreateLoader(final int id,
                                                                                  final android.os.Bundle bundle) {
        final android.net.Uri uri;

        // The URI is fixed when the loader is created. A null searchQuery lists all junctions;
        // otherwise the encoded query is appended to the search URI, so "a b" becomes a%20b.
        if (panel.searchQuery != null) {
            uri = android.net.Uri.withAppendedPath(
                    JunctionColumns.searchUri,
                    android.net.Uri.encode(panel.searchQuery));
        } else {
            uri = JunctionColumns.contentUri;
        }

        // CursorAdapter requires _id; the other columns are the ones SearchAdapter.bindView reads.
        final String[] projection = new String[]{
                "_id",
                "desc1", "desc2", "country",
                "alt", "flags"
        };

        return new android.support.v4.content.CursorLoader(panel.getActivity(),
                uri,
                projection,
                null, null, null);
    }

    @Override
    public void onLoadFinished(final android.support.v4.content.Loader<android.database.Cursor> loader,
                               final android.database.Cursor cursor) {
        panel.suggestAdapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(final android.support.v4.content.Loader<android.database.Cursor> loader) {
        // Dropping the cursor on reset stops the adapter from using it after the loader closes it.
        panel.suggestAdapter.swapCursor(null);
    }
}
