/*
 * Holds a suggestion row's icon, name and altitude views, found once in newView, so bindView can
 * reuse them.
 */
package pl.nortetia.dalekojeszcze.android.maps;

public class SearchItemViewHolder {
    public android.widget.ImageView symbolView;

    public android.widget.TextView nameView;

    public android.widget.TextView altitudeView;

    final SearchAdapter adapter;

    public SearchItemViewHolder(final SearchAdapter adapter) {
        this.adapter = adapter;
    }
}
