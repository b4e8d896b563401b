/*
 * Panel shown after a text search. It displays the last segment of its KEY_URI argument, asks the
 * map through EventBus to load the matching points, and opens MapRouteDetailsFragment for whatever
 * item is then selected.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class JunctionChoiceFragment
        extends AbstractSearchFragment {
    @Override
    protected android.view.View createContentView(
            final android.view.LayoutInflater inflater,
            final android.view.ViewGroup container,
            final android.os.Bundle savedInstanceState) {
        final android.view.View rootView = inflater.inflate(
                LayoutIds.fragment_map_search_choice,
                container,
                false);

        // The arguments must hold KEY_URI. getLastPathSegment decodes the segment, so a search URI
        // ending in a%20b shows "a b".
        final android.net.Uri junctionUri = getArguments()
                .getParcelable(
                        "pl.example.dalekojeszcze.KEY_URI");
        ((android.widget.TextView) rootView.findViewById(ViewIds.panel_item))
                .setText(junctionUri
                        .getLastPathSegment());

        // Posted each time the view is created, with the URI and the KEY_MOVE_CAMERA flag, which
        // is false if absent.
        final LoadPointsEvent loadPointsEvent = new LoadPointsEvent();
        loadPointsEvent.uri = junctionUri;
        loadPointsEvent.moveCamera = shouldMoveCamera();
        de.greenrobot.event.EventBus.getDefault()
                .post(loadPointsEvent);

        return rootView;
    }

    @Override
    protected void onItemSelected(final android.view.View view, final android.net.Uri uri,
                                  final boolean moveCamera) {
        final MapRouteDetailsFragment detailsFragment = new MapRouteDetailsFragment();
        final android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(
                "pl.example.dalekojeszcze.KEY_URI",
                uri);
        args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
        detailsFragment.setArguments(args);
        this.showFragment(detailsFragment);

        // The details panel is pushed before the base hook runs.
        super.onItemSelected(view, uri, moveCamera);
    }
}
