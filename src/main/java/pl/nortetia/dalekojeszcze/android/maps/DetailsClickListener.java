/*
 * Forwards a click on a route section to the listener set on DetailsPathView. It passes the
 * section URI plus two junction content URIs, built by appending the first and second names to
 * JunctionColumns.contentUri.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

class DetailsClickListener implements View.OnClickListener {

    final DetailsPathView pathView;
    final Uri uri;
    final String firstName;
    final String secondName;

    DetailsClickListener(DetailsPathView pathView, Uri uri, String firstName, String secondName) {
        this.pathView = pathView;
        this.uri = uri;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is dropped.
        if (pathView.sectionListener != null) {
            pathView.sectionListener.onSectionClick(
                view,
                uri,
                Uri.withAppendedPath(JunctionColumns.contentUri, firstName),
                Uri.withAppendedPath(JunctionColumns.contentUri, secondName));
        }
    }
}
