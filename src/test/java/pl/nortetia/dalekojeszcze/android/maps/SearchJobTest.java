/*
 * Drives the map screen's search panel: each test types into the search field, waits for the
 * suggestion loader to finish, then sends the search key, picks a suggestion or checks that
 * nothing opens. Which fragment the panel container shows tells the stage: MapSearchFragment, then
 * JunctionChoiceFragment or MapRouteDetailsFragment. The map fragment's activeOverlays and
 * overlaysByUri maps, keyed by junction content URI, tell which junctions are highlighted. Setup
 * stores the terms flag before the launcher starts, and teardown closes everything through
 * AppStart, so each test begins from a fresh launcher activity.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;

/** Job 3, search: typed text lists junctions, the search key shows the matches, a pick opens details. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private FragmentActivity activity;
    private MapFragment map;

    @Before
    public void start() throws Exception {
        // Written with commit, which is synchronous, so the flag is already stored when the
        // launcher starts below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        activity = AppStart.startLauncher().get();
        // Kept so the tests can read the map fragment's overlay maps and call its marker handler
        // directly.
        map = (MapFragment) AppStart.shown(activity, ViewIds.map_container);
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    @Test
    public void typedTextListsJunctionsAndTheSearchKeyLeadsToTheChosenOnesDetails() throws Exception {
        // The query has no accents yet matches both names containing "Gąsienicow"; the list is
        // compared in order, so the suggestion order counts too.
        assertEquals(Arrays.asList("Hala Gąsienicowa", "Czarny Staw Gąsienicowy"), type("gasienicow"));

        // Sends the search action straight to the field, as the keyboard's search key would.
        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitFor(() -> panel() instanceof JunctionChoiceFragment);
        assertEquals("gasienicow", text(ViewIds.panel_item));
        // The overlays arrive later than the panel, so the count is awaited before the keys are
        // compared; junctions 8 and 10 are the two names matched above.
        AppStart.waitFor(() -> map.activeOverlays.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(junction(8), junction(10))), map.activeOverlays.keySet());

        // Calls the fragment's marker handler with junction 8's marker instead of simulating a
        // touch on the map.
        map.onMarkerClick(((PlaceMarker) map.overlaysByUri.get(junction(8))).marker);
        AppStart.waitFor(() -> panel() instanceof MapRouteDetailsFragment);
        assertEquals("Hala Gąsienicowa", text(ViewIds.panel_item));
        assertEquals("Murowaniec", text(ViewIds.details_junction_secondary_name));
        assertEquals("1500 m a.s.l.", text(ViewIds.details_junction_altitude));

        // Closing the details goes back to the search panel, whose field starts empty.
        activity.findViewById(ViewIds.panel_close_button).performClick();
        AppStart.waitFor(() -> panel() instanceof MapSearchFragment);
        assertEquals("", text(ViewIds.panel_search_input));
        // The search panel's view is made anew; a layout pass still reports the panel's size once.
        PaddingEvents padding = new PaddingEvents();
        // Registered only around the one layout dispatch, so only events from that pass are
        // counted.
        EventBus.getDefault().register(padding);
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        EventBus.getDefault().unregister(padding);
        assertEquals(1, padding.count);
    }

    /**
     * EventBus finds the handler by its public onEvent name and its MapPaddingEvent parameter, so
     * neither may change.
     */
    public static class PaddingEvents {
        int count;

        public void onEvent(MapPaddingEvent event) {
            count++;
        }
    }

    @Test
    public void emptySearchListsEveryJunctionAndItsSearchKeyOpensNothing() throws Exception {
        // An empty query lists all 13 junctions.
        assertEquals(13, type("").size());

        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The condition holds at its first check; the asserts then find the search panel still
        // shown and no overlay added.
        AppStart.waitFor(() -> true);
        assertTrue(panel() instanceof MapSearchFragment);
        assertTrue(map.activeOverlays.isEmpty());
    }

    @Test
    public void aJunctionPickedFromTheSuggestionsOpensItsDetails() throws Exception {
        assertEquals(Arrays.asList("Kuźnice"), type("Kuźnice"));
        input().showDropDown();
        AppStart.waitFor(() -> input().isPopupShowing());
        // Selecting row 0 and completing acts like a tap on the single suggestion in the
        // drop-down.
        input().setListSelection(0);
        input().performCompletion();
        AppStart.waitFor(() -> panel() instanceof MapRouteDetailsFragment);
        assertEquals("Kuźnice", text(ViewIds.panel_item));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.panel_details_junction).getVisibility());
    }

    /** Types into the search field and returns the names the suggestion list shows. */
    private List<String> type(String typed) throws Exception {
        // Read once before typing, since the lambda below needs an effectively final reference to
        // the panel.
        AbstractSearchFragment panel = (AbstractSearchFragment) panel();
        input().setText(typed);
        // The adapter holds the results for the new text only once the panel's loaders have all
        // finished.
        AppStart.waitFor(() -> !panel.getLoaderManager().hasRunningLoaders());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < panel.suggestAdapter.getCount(); i++) {
            // A null convertView makes a fresh row for each position; the field's parent only
            // serves as the row's parent.
            View row = panel.suggestAdapter.getView(i, null, (ViewGroup) input().getParent());
            names.add(((TextView) row.findViewById(ViewIds.search_item_name)).getText().toString());
        }
        return names;
    }

    private AutoCompleteTextView input() {
        return (AutoCompleteTextView) activity.findViewById(ViewIds.panel_search_input);
    }

    private Object panel() {
        return AppStart.shown(activity, ViewIds.map_panel_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * For example, junction(8) is the junctions content URI with "8" appended as its last segment.
     */
    private static Uri junction(int id) {
        return Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(id));
    }
}
