/*
 * EventBus subscriber that empties the search field found in the owner's activity when a
 * SearchClearEvent arrives. It does nothing when the fragment is detached or the activity has no
 * such view.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.ViewIds;

public class SearchClearHandler {
    final MapSearchFragment owner;

    SearchClearHandler(final MapSearchFragment owner) {
        this.owner = owner;
    }

    public void onEvent(final SearchClearEvent event) {
        final android.app.Activity activity = owner.getActivity();

        if (activity != null) {
            final android.widget.EditText searchInput = (android.widget.EditText) activity.findViewById(
                    ViewIds.panel_search_input);

            if (searchInput != null) {
                searchInput.setText("");
            }
        }
    }
}
