/*
 * Top-level search panel. Pressing search on typed text opens JunctionChoiceFragment, picking a
 * suggestion or a map item opens MapRouteDetailsFragment, and the directions button opens
 * DirectionsSearchFragment; showFragment pushes each one onto the back stack. Unlike the base
 * handler, its SearchClearHandler stays registered from onCreate to onDestroy, so popPanel's clear
 * event still arrives while this panel's view is gone.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.LayoutIds;

public class MapSearchFragment
        extends AbstractSearchFragment {
    private SearchClearHandler eventSubscriber;

    @Override
    public void onCreate(final android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same eventSubscriber instance is handed over again in onDestroy(), so keep it in this field.
        eventSubscriber = new SearchClearHandler(this);
        de.greenrobot.event.EventBus.getDefault()
                .register(eventSubscriber);
    }

    @Override
    protected android.view.View createContentView(
            final android.view.LayoutInflater inflater,
            final android.view.ViewGroup container,
            final android.os.Bundle savedInstanceState) {
        final android.view.View rootView = inflater.inflate(
                LayoutIds.fragment_map_search,
                container,
                false);
        // Every new view posts DeselectAllEvent, including when the panel's view is recreated on
        // return from the back stack.
        final DeselectAllEvent deselectAllEvent = new DeselectAllEvent();
        de.greenrobot.event.EventBus.getDefault().post(deselectAllEvent);

        return rootView;
    }

    @Override
    protected void onDirectionsClicked() {
        final DirectionsSearchFragment searchFragment = new DirectionsSearchFragment();
        this.showFragment(searchFragment);

        super.onDirectionsClicked();
    }

    @Override
    protected void onTextSearch(final android.view.View v, final android.net.Uri uri,
                                final boolean moveCamera) {
        // The argument keys match what JunctionChoiceFragment reads: KEY_URI for its label and
        // points, and KEY_MOVE_CAMERA for shouldMoveCamera.
        final JunctionChoiceFragment choiceFragment = new JunctionChoiceFragment();
        final android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(
                "pl.example.dalekojeszcze.KEY_URI",
                uri);
        args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
        choiceFragment.setArguments(args);
        this.showFragment(choiceFragment);

        super.onTextSearch(v, uri, moveCamera);
    }

    @Override
    protected void onItemSelected(final android.view.View view, final android.net.Uri uri,
                                  final boolean moveCamera) {
        // Builds the same argument bundle as onTextSearch, but for the details panel.
        final MapRouteDetailsFragment detailsFragment = new MapRouteDetailsFragment();
        final android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(
                "pl.example.dalekojeszcze.KEY_URI",
                uri);
        args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", moveCamera);
        detailsFragment.setArguments(args);
        this.showFragment(detailsFragment);

        super.onItemSelected(view, uri, moveCamera);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; after this, popPanel's SearchClearEvent no
        // longer reaches this fragment.
        de.greenrobot.event.EventBus.getDefault()
                .unregister(eventSubscriber);

        super.onDestroy();
    }
}
