/*
 * Shows details for one map item, either a junction or a whole path, chosen by matching its URI
 * against two content URI patterns. The matching branch fills the title from the provider and
 * wires the visible panel to listeners that open directions fragments or the path details
 * activity. It then posts an event for the map and hides the other panel. The URI and camera flag
 * are kept in fields that survive recreation, are replaced when the user selects another item on
 * the map, and are read again for directions and panel measuring.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;
import pl.nortetia.dalekojeszcze.android.data.SectionColumns;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

public class MapRouteDetailsFragment extends AbstractSearchFragment {

    // 1: a single junction, 2: a whole path
    private static final UriMatcher uriMatcher;

    static {
        // Each pattern is a table's last content URI segment followed by a numeric id under the
        // provider authority. A non-numeric id or an extra segment yields NO_MATCH.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(DalekoJeszczeProvider.authority, JunctionColumns.contentUri.getLastPathSegment() + "/#", 1);
        uriMatcher.addURI(DalekoJeszczeProvider.authority, PathColumns.contentUri.getLastPathSegment() + "/#", 2);
    }

    private Uri uri;
    private TextView itemText;
    private DetailsJunctionView junctionDetails;
    private DetailsPathView pathDetails;
    private boolean moveCamera;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(
                LayoutIds.fragment_map_search_junction, container, false);

        // On first creation the arguments supply the URI and camera flag. After recreation the
        // saved state takes precedence, so an item selected later on the map is restored instead
        // of the original one.
        if (savedInstanceState == null) {
            uri = getArguments().getParcelable("pl.example.dalekojeszcze.KEY_URI");
            moveCamera = shouldMoveCamera();
        } else {
            uri = savedInstanceState.getParcelable("pl.example.dalekojeszcze.KEY_URI");
            moveCamera = readMoveCamera(savedInstanceState);
        }

        itemText = (TextView) root.findViewById(ViewIds.panel_item);
        junctionDetails = (DetailsJunctionView) root.findViewById(ViewIds.panel_details_junction);
        pathDetails = (DetailsPathView) root.findViewById(ViewIds.panel_details_path);

        // A URI matching neither pattern leaves the title and panels unfilled and posts no map
        // event.
        switch (uriMatcher.match(uri)) {
            case 1:
                showJunctionDetails(uri);
                break;
            case 2:
                showPathDetails(uri);
                break;
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
        outState.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
    }

    private void showJunctionDetails(Uri uri) {
        Cursor cursor = DalekoJeszczeProvider.queryContent(getActivity(), uri,
                new String[] {"desc1", "desc2", "country"});
        // An empty cursor leaves the title unchanged, but the panel is still set up and the event
        // still posted.
        if (cursor.moveToFirst()) {
            new TextLabel(cursor, "desc1", "desc2", "country").bindTexts(itemText, null);
        }
        cursor.close();

        junctionDetails.setUri(uri);
        junctionDetails.setOnStartClickListener(new StartPointClickListener(this, uri));
        junctionDetails.setOnFinishClickListener(new EndPointClickListener(this, uri));

        // Junctions post RouteSelectedEvent, whereas showPathDetails posts ShowPointEvent with the
        // same URI and camera flag.
        RouteSelectedEvent event = new RouteSelectedEvent();
        event.uri = uri;
        event.moveCamera = moveCamera;
        EventBus.getDefault().post(event);

        junctionDetails.setVisibility(View.VISIBLE);
        pathDetails.setVisibility(View.GONE);
    }

    private void showPathDetails(Uri uri) {
        Cursor cursor = DalekoJeszczeProvider.queryContent(getActivity(), uri,
                new String[] {"desc1", "desc2", "country"});
        if (cursor.moveToFirst()) {
            String desc1 = cursor.getString(cursor.getColumnIndex("desc1"));
            String desc2 = cursor.getString(cursor.getColumnIndex("desc2"));
            // When both descriptions are empty, a fixed tourist route label is shown instead.
            if (!TextUtils.isEmpty(desc1) || !TextUtils.isEmpty(desc2)) {
                new TextLabel(cursor, "desc1", "desc2", "country").bindTexts(itemText, null);
            } else {
                itemText.setText(StringRes.tourist_route);
            }
        }
        cursor.close();

        pathDetails.setUri(uri);
        // Section clicks open directions between that section's ends. A click on the panel itself
        // opens the path details activity.
        pathDetails.setOnSectionClickListener(new HistorySectionClickListener(this));
        pathDetails.setOnClickListener(new PathDetailsClickListener(this, uri));

        ShowPointEvent event = new ShowPointEvent();
        event.uri = uri;
        event.moveCamera = moveCamera;
        EventBus.getDefault().post(event);

        junctionDetails.setVisibility(View.GONE);
        pathDetails.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDirectionsClicked() {
        super.onDirectionsClicked();
        // For a junction the user next picks the other end. For a path the route is prefilled from
        // one of its sections.
        int match = uriMatcher.match(uri);
        Bundle args = new Bundle();
        switch (match) {
            case 1:
                Fragment fragment = new DirectionsSearchEndFragment();
                args.putParcelable("pl.example.dalekojeszcze.KEY_URI", uri);
                fragment.setArguments(args);
                showFragment(fragment);
                break;
            case 2:
                fragment = new DirectionsFragment();
                ArrayList<Uri> uris = new ArrayList<>();
                String pathId = uri.getLastPathSegment();
                // Only the first row under the "asc DESC" ordering is used, and its _from and _to
                // junctions become the start and end. A path with no sections opens nothing, but
                // the cursor is still closed.
                Cursor cursor = getActivity().getContentResolver().query(
                        SectionColumns.contentUri, new String[]{"_from", "_to"},
                        "path = ?", new String[] {pathId}, "asc DESC");
                if (cursor.moveToNext()) {
                    String startId = cursor.getString(cursor.getColumnIndex("_from"));
                    String endId = cursor.getString(cursor.getColumnIndex("_to"));
                    uris.add(Uri.withAppendedPath(JunctionColumns.contentUri, startId));
                    uris.add(Uri.withAppendedPath(JunctionColumns.contentUri, endId));

                    args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", uris);
                    args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
                    fragment.setArguments(args);
                    showFragment(fragment);
                }
                cursor.close();
                break;
        }
    }

    @Override
    protected void measurePanel(MapPaddingEvent event) {
        super.measurePanel(event);
        // The bottom inset in the event is the height of whichever details panel is visible. The
        // path panel is measured whenever the junction panel is not VISIBLE.
        if (junctionDetails.getVisibility() == View.VISIBLE) {
            event.bottom = junctionDetails.getHeight();
        } else {
            event.bottom = pathDetails.getHeight();
        }
    }

    @Override
    protected void onUriSelected(Uri uri) {
        // A selection on the map replaces the stored URI, which is then the one saved and used for
        // directions. It also turns off camera moves for this fragment.
        this.uri = uri;
        this.moveCamera = false;
        showJunctionDetails(uri);
    }

    @Override
    protected void onPlaceSelected(Uri place) {
        // Same as onUriSelected, but the place is always shown with the path panel without being
        // matched first.
        this.uri = place;
        this.moveCamera = false;
        showPathDetails(place);
    }
}
