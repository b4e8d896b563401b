package pl.nortetia.dalekojeszcze.android.maps;

import android.net.Uri;
import android.view.View;

/**
 * Callback for a section row. It receives the section's own URI plus the junction URIs at its
 * start and end.
 */
public interface OnSectionClickListener {

    void onSectionClick(View section, Uri sectionUri, Uri start, Uri end);
}
