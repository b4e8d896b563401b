/*
 * Drives the directions feature the way a user would, through MapFragment marker clicks and view
 * clicks, and checks DirectionsFragment's route. In that route, input holds the chosen points and
 * route holds the junction and path URIs between them. tap() and click() each finish with
 * AppStart.waitFor, so the panels have settled before values are read. ids() and paths() reduce
 * URIs to their last segments for compact comparisons. One test builds routes directly with
 * RouteBuilder to check path direction.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.RouteDetailsActivity;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;

/**
 * Job 4, directions: from a junction's details through the start/end search panels to the route,
 * its edit panel, switch, undo and help, and the route details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectionsJobTest {

    private FragmentActivity activity;
    /**
     * The fragment in map_container; its overlaysByUri and activeOverlays maps are used to find
     * and await junction markers.
     */
    private MapFragment map;

    @Before
    public void start() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        activity = AppStart.startLauncher().get();
        map = (MapFragment) AppStart.shown(activity, ViewIds.map_container);
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    @Test
    public void startHereLeadsToTheRouteAndItsDetailsScreen() throws Exception {
        // Junction 1 is chosen as the start; "zawrat" is then searched through the panel's IME
        // action, and the test waits until junction 11's overlay is active before tapping it as
        // the end.
        tap(1);
        click(ViewIds.details_junction_start_button);
        assertEquals("Kuźnice", text(ViewIds.panel_item_start));
        ((TextView) activity.findViewById(ViewIds.panel_search_input)).setText("zawrat");
        ((TextView) activity.findViewById(ViewIds.panel_search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitFor(() -> map.activeOverlays.containsKey(junction(11)));
        tap(11);

        // The chosen points are only the two ends; the paths between them come from the route
        // builder.
        assertEquals("1 11", ids(directions().route.input));
        assertEquals("8 9 11 12", ids(paths()));
        assertEquals("Kuźnice", text(ViewIds.panel_item_start));
        assertEquals("Zawrat", text(ViewIds.panel_item_end));
        assertEquals("3:45 h", text(ViewIds.details_route_time));
        assertEquals("7.2 km", text(ViewIds.details_route_distance));
        assertEquals("1150 m", text(ViewIds.details_route_ascent));
        assertEquals("0 m", text(ViewIds.details_route_descent));
        assertEquals("Parts of the route need a guide.", text(ViewIds.details_route_warning));
        assertEquals(DrawableRes.grade6_large, Shadows.shadowOf(((android.widget.ImageView) activity
                .findViewById(ViewIds.details_route_grade)).getDrawable()).getCreatedFromResId());

        click(ViewIds.panel_details_route);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailsActivity.class.getName(), started.getComponent().getClassName());
        Route route = started.getParcelableExtra("pl.example.dalekojeszcze.KEY_ROUTE");
        // The route passed as the intent extra carries the same URI list the panel shows.
        assertEquals(directions().route.route, route.route);
    }

    @Test
    public void fastestAndShortestPickDifferentRoutes() throws Exception {
        tap(7);
        click(ViewIds.details_junction_end_button);
        assertEquals("Kasprowy Wierch", text(ViewIds.panel_item_end));
        tap(1);
        // With the end already set, tapping junction 1 makes it the start, giving input "1 7".
        assertEquals("1 7", ids(directions().route.input));
        assertEquals("8 9 10", ids(paths()));
        assertEquals("2:35 h", text(ViewIds.details_route_time));
        assertEquals("6.0 km", text(ViewIds.details_route_distance));

        // Switching the drawer to shortest rebuilds the route over other paths, trading a longer
        // time for a shorter distance.
        click(ViewIds.drawer_shortest);
        assertEquals("5 6", ids(paths()));
        assertEquals("2:45 h", text(ViewIds.details_route_time));
        assertEquals("4.6 km", text(ViewIds.details_route_distance));
    }

    @Test
    public void routeThroughThreePathsTakesEachOfThemInItsDirection() {
        // Kuźnice, Kalatówki, Kondratowa, Przełęcz: forward 30 + 40 + 60 min, back 40 + 30 + 20.
        assertEquals(130, new RouteBuilder(Arrays.asList(junction(1), path(1), path(2), path(3), junction(4)),
                null, Trails.Weight.TIME).buildRoute().time);
        assertEquals(90, new RouteBuilder(Arrays.asList(junction(4), path(3), path(2), path(1), junction(1)),
                null, Trails.Weight.TIME).buildRoute().time);
    }

    @Test
    public void detailsButtonsSwitchAndUndoChangeTheRoute() throws Exception {
        route(1, 7);
        // The edit panel opened again after hiding starts in info mode: a tap shows details.
        click(ViewIds.panel_edit_button);
        click(ViewIds.panel_edit_button);
        click(ViewIds.panel_edit_button);
        tap(8);
        assertEquals("Hala Gąsienicowa", text(ViewIds.details_junction_name));
        assertEquals("1 7", ids(directions().route.input));

        click(ViewIds.details_junction_start_button);
        // Choosing a junction that is off the route as start puts it before the old start; undo
        // brings back the previous input.
        assertEquals("8 1 7", ids(directions().route.input));
        click(ViewIds.panel_undo_button);
        assertEquals("1 7", ids(directions().route.input));

        click(ViewIds.panel_edit_button);
        tap(8);
        click(ViewIds.details_junction_end_button);
        // Choosing as end adds the junction after the old finish.
        assertEquals("1 7 8", ids(directions().route.input));
        assertEquals("Hala Gąsienicowa", text(ViewIds.panel_item_end));

        click(ViewIds.panel_edit_button);
        tap(7);
        click(ViewIds.details_junction_remove_button);
        // Removing a middle point keeps the ends: "1 7 8" becomes "1 8".
        assertEquals("1 8", ids(directions().route.input));

        click(ViewIds.panel_switch_button);
        // Switch reverses the chosen points, so the old finish becomes the start.
        assertEquals("8 1", ids(directions().route.input));
        assertEquals("Hala Gąsienicowa", text(ViewIds.panel_item_start));
    }

    @Test
    public void editPanelRefusesWithToastsAndExplainsItself() throws Exception {
        route(1, 2);
        DirectionsFragment shown = directions();
        click(ViewIds.panel_edit_button);

        click(ViewIds.edit_finish_view);
        assertRefused(2, "This point is already the finish");
        click(ViewIds.edit_start_view);
        assertRefused(1, "This point is already the start");
        // Near the middle of the Kuźnice - Myślenickie Turnie line.
        map.onMapClick(new LatLng(49.2624, 19.9853));
        assertRefused(0, "Only a junction can be the start");
        click(ViewIds.edit_insert_view);
        assertRefused(1, "This point is already on the route");
        click(ViewIds.edit_remove_view);
        // Junction 6 was never chosen; removing junction 2 would leave the route with only a
        // start.
        assertRefused(6, "This point is not one you chose");
        assertRefused(2, "A route needs a start and a finish");
        // After every refusal the same fragment is still shown and the input is unchanged.
        assertSame(shown, directions());
        assertEquals("1 2", ids(directions().route.input));

        click(ViewIds.edit_question_button);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Route editor", Shadows.shadowOf(help).getTitle().toString());
        assertEquals(true, Shadows.shadowOf(help).getMessage().toString().contains("Remove: tap a chosen point"));
    }

    private void assertRefused(int junction, String toast) throws Exception {
        // A junction of 0 means there is no tap, so the toast checked is the one from the action
        // just before.
        if (junction > 0) {
            tap(junction);
        }
        AppStart.waitFor(() -> true);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next check see only a toast raised after this point.
        ShadowToast.reset();
    }

    private void route(int from, int to) throws Exception {
        tap(from);
        click(ViewIds.details_junction_start_button);
        tap(to);
    }

    private void tap(int junction) throws Exception {
        // The marker is looked up by the junction's content URI, so the junction must already have
        // an overlay on the map.
        map.onMarkerClick(((PlaceMarker) map.overlaysByUri.get(junction(junction))).marker);
        AppStart.waitFor(() -> true);
    }

    private static Uri junction(int id) {
        return Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(id));
    }

    private static Uri path(int id) {
        return Uri.withAppendedPath(PathColumns.contentUri, Integer.toString(id));
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        AppStart.waitFor(() -> true);
    }

    private DirectionsFragment directions() {
        return (DirectionsFragment) AppStart.shown(activity, ViewIds.map_panel_container);
    }

    private List<Uri> paths() {
        List<Uri> paths = new java.util.ArrayList<>();
        for (Uri uri : directions().route.route) {
            // route mixes junction and path URIs; a first path segment of "paths" keeps only the
            // paths.
            if (uri.getPathSegments().get(0).equals("paths")) {
                paths.add(uri);
            }
        }
        return paths;
    }

    private static String ids(List<Uri> uris) {
        StringBuilder ids = new StringBuilder();
        for (Uri uri : uris) {
            // Last segments joined by single spaces, e.g. URIs ending in 1 and 11 give "1 11".
            ids.append(ids.length() > 0 ? " " : "").append(uri.getLastPathSegment());
        }
        return ids.toString();
    }

    private String text(int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
