/*
 * Click listener that sends a click to its DetailsPathView's section listener, passing its URI
 * plus two JunctionColumns URIs built from the stored segments.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

class PathClickListener implements android.view.View.OnClickListener {
    final DetailsPathView pathView;

    final Uri uri;

    final String firstSegment;

    final String secondSegment;

    PathClickListener(final DetailsPathView pathView,
                      final Uri uri,
                      final String firstSegment,
                      final String secondSegment) {
        this.pathView = pathView;
        this.uri = uri;
        this.firstSegment = firstSegment;
        this.secondSegment = secondSegment;
    }

    @Override
    public void onClick(final android.view.View v) {
        // The section listener is read at click time, so one set after construction is used, and
        // with none set the click does nothing. Segments "3" and "7" give the junction content URI
        // followed by /3 and by /7.
        if (pathView.sectionListener != null) {
            pathView.sectionListener.onSectionClick(
                    v,
                    uri,
                    android.net.Uri.withAppendedPath(
                            JunctionColumns
                                    .contentUri,
                            firstSegment),
                    android.net.Uri.withAppendedPath(
                            JunctionColumns
                                    .contentUri,
                            secondSegment));
        }
    }
}
