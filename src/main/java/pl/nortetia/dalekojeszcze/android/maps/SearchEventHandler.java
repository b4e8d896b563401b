/*
 * Routes map events to the owning panel: SelectMarkerEvent goes to onUriSelected and
 * HighlightRouteEvent to onPlaceSelected, and both end in onItemSelected without a camera move.
 */
package pl.nortetia.dalekojeszcze.android.maps;

public class SearchEventHandler {
    final AbstractSearchFragment owner;

    SearchEventHandler(final AbstractSearchFragment owner) {
        this.owner = owner;
    }

    public void onEvent(final SelectMarkerEvent event) {
        owner.onUriSelected(event.uri);
    }

    public void onEvent(final HighlightRouteEvent event) {
        owner.onPlaceSelected(event.uri);
    }
}
