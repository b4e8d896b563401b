/*
 * Turns a tapped suggestion into a junction URI and hands it to the panel's onItemSelected with
 * moveCamera true.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

public class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final AbstractSearchFragment panel;

    public SearchItemClickListener(final AbstractSearchFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(final android.widget.AdapterView<?> adapterView, final android.view.View view,
                            final int position, final long id) {
        // For a CursorAdapter the id is the row's _id, so id 42 gives the junction content URI
        // followed by /42.
        android.net.Uri uri = android.net.Uri.withAppendedPath(
                JunctionColumns.contentUri,
                Long.toString(id));
        panel.onItemSelected(adapterView, uri, true);
    }
}
