/*
 * Covers the saved routes screen reached from the map's drawer. Routes are stored straight through
 * the routes content provider in the form save gives them; openSavedRoutes then starts the
 * launcher, clicks the drawer entry, pauses and stops the map, opens the started intent as
 * SavedRoutesActivity and waits until its loaders finish. The map's controller is kept in a field
 * so a test can restart and resume it after the saved screen finishes, and names reads the listed
 * cards top first through RouteDetailsTest.text.
 */
package pl.nortetia.dalekojeszcze.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;
import pl.nortetia.dalekojeszcze.android.maps.DirectionsFragment;
import pl.nortetia.dalekojeszcze.android.maps.RouteBuilder;

/**
 * Job 7: the saved routes screen from the map's drawer, its multi-select through the card library
 * stand-in, and opening a route in the directions panel.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedRoutesTest {

    /**
     * Kept as a controller rather than an activity so the test can drive the map's lifecycle back
     * to resumed.
     */
    private ActivityController<? extends FragmentActivity> map;
    private SavedRoutesActivity saved;
    private ListView list;

    /** Stores the route from junction to junction as the save dialog does. */
    private static void save(String name, int from, int to) {
        // Built with time weighting from the two junction ids turned into junction content Uris.
        Route route = new RouteBuilder(Arrays.asList(
                Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(from)),
                Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(to))),
                null, Trails.Weight.TIME).buildRoute();
        // The row holds the name, the route's total time and the route as Route.serialize writes
        // it.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", route.time);
        values.put("data", Route.serialize(route));
        RuntimeEnvironment.getApplication().getContentResolver().insert(RoutesContract.CONTENT_URI, values);
    }

    private static int savedCount() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                RoutesContract.CONTENT_URI, null, null, null, null)) {
            // Counts every row, with no selection, so it shows what the provider still holds after
            // a delete.
            return cursor.getCount();
        }
    }

    /** Starts the app and opens the saved routes screen from the drawer; the map goes behind. */
    private void openSavedRoutes() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        map = AppStart.startLauncher();
        map.get().findViewById(ViewIds.drawer_saved_routes).performClick();
        Intent intent = shadowOf(map.get()).getNextStartedActivity();
        // Pausing and stopping the map puts it behind the new screen, so a later restart, start
        // and resume bring it back in lifecycle order.
        map.pause().stop();
        saved = AppStart.open(SavedRoutesActivity.class, intent);
        list = saved.findViewById(ViewIds.card_list);
        // The list is read only after the fragment's loaders have finished, so it shows every
        // stored row.
        AppStart.waitFor(() -> !fragment().getLoaderManager().hasRunningLoaders());
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    private SavedRoutesFragment fragment() {
        return (SavedRoutesFragment) AppStart.shown(saved, ViewIds.saved_routes_fragment_container);
    }

    /** The routes the list shows, top first (the footer excluded). */
    private String names() {
        StringBuilder names = new StringBuilder();
        // The footer is the list's last child and has no name card, so it is left out.
        for (int i = 0; i < list.getChildCount() - list.getFooterViewsCount(); i++) {
            names.append(RouteDetailsTest.text(list.getChildAt(i), ViewIds.saved_route_card_name)).append(';');
        }
        return names.toString();
    }

    @Test
    public void savedRoutesDeleteSelectedAndOpenOneOnTheMap() throws Exception {
        // The providers are set up here because these rows are stored before the app is started.
        AppStart.createProviders();
        save("Giewont", 1, 5);
        save("Kasprowy", 1, 7);
        save("Kalatówki", 1, 2);
        openSavedRoutes();
        // The last stored route is listed first.
        assertEquals("Kalatówki;Kasprowy;Giewont;", names());

        // A long press starts multi-select; taps check Kasprowy and Giewont; discard deletes them.
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // The long-pressed card is not counted: only the two tapped cards are selected, and
        // Kalatówki survives the discard.
        assertEquals("2 selected", fragment().actionMode.getTitle().toString());
        fragment().actionMode.getMenu().performIdentifierAction(ViewIds.menu_discard, 0);
        // A count of 2 is the one remaining card plus the footer.
        AppStart.waitFor(() -> list.getCount() == 2);
        assertEquals("Kalatówki;", names());
        assertEquals(1, savedCount());
        // The action mode is closed first, so the next tap opens a route instead of toggling a
        // selection.
        fragment().actionMode.finish();

        // A tap opens the route in the directions panel on the map.
        list.getChildAt(0).performClick();
        // The tap finishes the saved routes screen; restarting and resuming the map brings it
        // back, where the directions panel shows the tapped route.
        assertTrue(saved.isFinishing());
        map.restart().start().resume();
        AppStart.waitFor(() -> AppStart.shown(map.get(), ViewIds.map_panel_container) instanceof DirectionsFragment);
        View panel = map.get().findViewById(ViewIds.panel_details_route);
        assertEquals("0:25 h", RouteDetailsTest.text(panel, ViewIds.details_route_time));
        panel.performClick();
        // Clicking the panel starts RouteDetailsActivity.
        assertEquals(RouteDetailsActivity.class.getName(),
                shadowOf(map.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndDiscardWithNothingSelectedKeepsAll() throws Exception {
        openSavedRoutes();
        View empty = saved.findViewById(ViewIds.card_list_empty_view);
        // With no stored rows the empty view is visible.
        assertEquals(View.VISIBLE, empty.getVisibility());

        save("Giewont", 1, 5);
        // A row stored while the screen is open reaches the list through its loader; the count of
        // 2 is that card plus the footer.
        AppStart.waitFor(() -> list.getCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        list.getChildAt(0).performLongClick();
        // The long press checks nothing, so discard deletes nothing and the row stays in the
        // provider.
        fragment().actionMode.getMenu().performIdentifierAction(ViewIds.menu_discard, 0);
        AppStart.waitFor(() -> true);
        assertEquals("Giewont;", names());
        assertEquals(1, savedCount());
    }
}
