package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

/**
 * Callback for a section row. It receives the URI of the section's path plus the junction URIs at
 * its start and end.
 */
public interface OnSectionClickListener {

    void onSectionClick(View section, Uri pathUri, Uri start, Uri end);
}
