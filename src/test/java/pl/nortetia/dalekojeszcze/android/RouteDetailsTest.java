/*
 * Exercises RouteDetailsActivity for routes built from junction ids. open stores the terms flag,
 * starts the launcher, builds a Route with RouteBuilder weighted by time and opens the activity
 * the map was asked to start. The tests read the list cards, switch the pager to the profile
 * through the options menu and check the SectionsPlot by drawing it onto a bitmap canvas and
 * reading the texts Robolectric recorded; gestures are sent as synthetic MotionEvents. Saving goes
 * through the save item's AlertDialog, and savedNames reads the result back from the routes
 * content provider.
 */
package pl.nortetia.dalekojeszcze.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;
import pl.nortetia.dalekojeszcze.android.maps.RouteBuilder;
import pl.nortetia.dalekojeszcze.android.view.SectionsPlot;

/** Jobs 5 and 6: the route details screen (list, profile, menu) and saving the route. */
@RunWith(RobolectricTestRunner.class)
public class RouteDetailsTest {

    /** Starts the app, then route details as the directions panel opens them for the junctions. */
    static RouteDetailsActivity open(int... junctions) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        FragmentActivity map = AppStart.startLauncher().get();
        List<Uri> input = new ArrayList<>();
        for (int junction : junctions) {
            // Each id becomes the junction content Uri with that id appended; repeats are kept, so
            // 1, 11, 1 gives a route out to junction 11 and back.
            input.add(Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(junction)));
        }
        // start only asks the map to start the activity; the recorded intent is then opened
        // through AppStart.
        RouteDetailsActivity.start(map, new RouteBuilder(input, null, Trails.Weight.TIME).buildRoute());
        RouteDetailsActivity activity =
                AppStart.open(RouteDetailsActivity.class, shadowOf(map).getNextStartedActivity());
        AppStart.waitFor(() -> true);
        return activity;
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Draws the view as the screen does and returns the texts drawn. */
    private static List<String> drawn(View view) {
        // The canvas is the view's laid-out size; ShadowCanvas records each text draw, so the
        // returned texts are what draw actually wrote.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> texts = new ArrayList<>();
        // Every call uses a fresh canvas, so the history holds only this draw's texts; the tests
        // also call it to redraw the plot before reading its calculated bounds.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private static void touch(View view, int action, long downTime, long time, float x) {
        // The y coordinate is fixed at 100 and time is an offset from downTime, so a gesture is
        // described only by its x values and time offsets.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + time, action, x, 100, 0));
    }

    /**
     * Fails if the options menu has no save item, then clicks it and returns the latest dialog,
     * which callers read as the save dialog.
     */
    private static AlertDialog saveDialog(FragmentActivity activity) throws Exception {
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(ViewIds.action_save));
        shadowOf(activity).clickMenuItem(ViewIds.action_save);
        AppStart.waitFor(() -> true);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        // Only the name column is read, in the provider's default order, since no sort order is
        // given.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                RoutesContract.CONTENT_URI, new String[] {"name"}, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void routeDetailsShowListAndProfileAndSaveTheRoute() throws Exception {
        // Kuźnice - Zawrat and back: eight sections, the two below Zawrat need a guide.
        RouteDetailsActivity activity = open(1, 11, 1);
        assertEquals("Route details", activity.getTitle().toString());
        View summary = activity.findViewById(ViewIds.route_details_details);
        assertEquals("6:40 h", text(summary, ViewIds.details_route_time));
        assertEquals("Parts of the route need a guide.", text(summary, ViewIds.details_route_warning));
        ListView list = activity.findViewById(ViewIds.card_list);
        assertEquals(18, list.getCount());
        View start = list.getChildAt(0);
        assertEquals("Kuźnice", text(start, ViewIds.directions_list_junction_card_name));
        assertEquals("0:00 h", text(start, ViewIds.directions_list_junction_card_time));
        // Rows 7 and 8 are built with getView because only rows the list has laid out exist as
        // children.
        View toZawrat = list.getAdapter().getView(7, null, list);
        assertEquals("1:30 h", text(toZawrat, ViewIds.directions_list_section_card_time));
        assertEquals("Guide", text(toZawrat, ViewIds.directions_list_section_card_warning));
        View zawrat = list.getAdapter().getView(8, null, list);
        assertEquals("Zawrat", text(zawrat, ViewIds.directions_list_junction_card_name));
        assertEquals("2159 m a.s.l.", text(zawrat, ViewIds.directions_list_junction_card_altitude));
        assertEquals("3:45 h", text(zawrat, ViewIds.directions_list_junction_card_time));

        // Profile: the plot with a label for each junction.
        ViewPager pager = activity.findViewById(ViewIds.route_details_pager);
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(ViewIds.action_profile));
        shadowOf(activity).clickMenuItem(ViewIds.action_profile);
        // Pager page 1 is the profile and page 0 the list; the wait holds until the menu click has
        // moved the pager.
        AppStart.waitFor(() -> pager.getCurrentItem() == 1);
        SectionsPlot plot = activity.findViewById(ViewIds.route_plot);
        // Junction labels are drawn as the name with the altitude in metres in brackets.
        assertTrue(drawn(plot).contains("Zawrat (2159 m)"));
        assertTrue(drawn(plot).contains("Boczań (1224 m)"));
        // The full route's right edge, taken before any zoom, is the reference for the zoom and
        // drag checks below.
        float end = plot.getCalculatedMaxX().floatValue();

        // The popup hides the labels but the start's and the finish's, then offers to show them.
        activity.findViewById(ViewIds.plot_popup).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // While labels are shown, the show item is hidden, so the menu offers only the action that
        // changes the state; after hiding it becomes visible.
        assertFalse(popup.getMenu().findItem(ViewIds.action_show_labels).isVisible());
        popup.getMenu().performIdentifierAction(ViewIds.action_hide_labels, 0);
        assertFalse(drawn(plot).contains("Zawrat (2159 m)"));
        assertTrue(drawn(plot).contains("Kuźnice (1010 m)"));
        assertTrue(popup.getMenu().findItem(ViewIds.action_show_labels).isVisible());

        // Double tap shows the middle third; a drag to the left moves on along the track.
        long now = SystemClock.uptimeMillis();
        // Two taps at x 100, each 50 ms long and starting 100 ms apart, form the double tap.
        touch(plot, MotionEvent.ACTION_DOWN, now, 0, 100);
        touch(plot, MotionEvent.ACTION_UP, now, 50, 100);
        touch(plot, MotionEvent.ACTION_DOWN, now + 100, 0, 100);
        touch(plot, MotionEvent.ACTION_UP, now + 100, 50, 100);
        // The double tap only marks the plot dirty; drawing it updates the bounds. For an end of
        // 12 the view becomes 4 to 8, that is end / 3 to end / 3 * 2.
        assertTrue(plot.isDirty());
        drawn(plot);
        assertEquals(end / 3, plot.getCalculatedMinX().floatValue(), 0.001);
        assertEquals(end / 3 * 2, plot.getCalculatedMaxX().floatValue(), 0.001);
        now = SystemClock.uptimeMillis() + 1000;
        // The finger moves left from x 200 to 100 in two steps of 50, which brings later parts of
        // the track into view, so the minimum must pass end / 3.
        touch(plot, MotionEvent.ACTION_DOWN, now, 0, 200);
        touch(plot, MotionEvent.ACTION_MOVE, now, 50, 150);
        touch(plot, MotionEvent.ACTION_MOVE, now, 100, 100);
        touch(plot, MotionEvent.ACTION_UP, now, 150, 100);
        drawn(plot);
        assertTrue(plot.getCalculatedMinX().floatValue() > end / 3);
        // Equal scale: a kilometre across takes as many pixels as 1000 m up.
        popup.getMenu().performIdentifierAction(ViewIds.action_equal_scale, 0);
        drawn(plot);
        RectF grid = plot.getGraphWidget().getGridRect();
        // The check is x range = grid width / grid height × y range / 1000; for a grid 600 wide
        // and 300 high over 500 m of height, the x range must be 600 / 300 × 500 / 1000 = 1.0.
        assertEquals(grid.width() / grid.height()
                * (plot.getCalculatedMaxY().floatValue() - plot.getCalculatedMinY().floatValue()) / 1000,
                plot.getCalculatedMaxX().floatValue() - plot.getCalculatedMinX().floatValue(), 0.001);

        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(ViewIds.action_list));
        shadowOf(activity).clickMenuItem(ViewIds.action_list);
        AppStart.waitFor(() -> pager.getCurrentItem() == 0);

        // Save: the proposed name runs from the start over the highest point back to the finish.
        AlertDialog dialog = saveDialog(activity);
        assertEquals("Kuźnice - Zawrat - Kuźnice",
                ((EditText) dialog.findViewById(ViewIds.save_route_edit)).getText().toString());
        // The positive button stores the route under the edited name, so exactly that one name is
        // read back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> true);
        assertEquals(List.of("Kuźnice - Zawrat - Kuźnice"), savedNames());
    }

    @Test
    public void finishKeepsItsMarkerAndItsPlaceInTheProposedName() throws Exception {
        // Kuźnice - Boczań - Hala Gąsienicowa - Kasprowy Wierch - Hala Gąsienicowa: the highest
        // point starts the last section.
        RouteDetailsActivity activity = open(1, 7, 8);
        shadowOf(activity).clickMenuItem(ViewIds.action_profile);
        SectionsPlot plot = activity.findViewById(ViewIds.route_plot);
        // The plot is read only once it is shown on the profile page.
        AppStart.waitFor(() -> plot.isShown());
        activity.findViewById(ViewIds.plot_popup).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(ViewIds.action_hide_labels, 0);
        // Turned a quarter clockwise, the finish's label stands left of its line, in the grid.
        Canvas canvas = new Canvas(Bitmap.createBitmap(plot.getWidth(), plot.getHeight(), Bitmap.Config.ARGB_8888));
        plot.draw(canvas);
        // The index comes from a separate drawn call on the same plot state, so it lines up with
        // this canvas's history; lastIndexOf takes the last draw of the finish's text.
        ShadowCanvas.TextHistoryEvent finish =
                shadowOf(canvas).getDrawnTextEvent(drawn(plot).lastIndexOf("Hala Gąsienicowa (1500 m)"));
        // The label's top is its baseline y plus the negative ascent, and it must not lie above
        // the grid rectangle's top.
        assertTrue(finish.y + finish.paint.ascent() >= plot.getGraphWidget().getGridRect().top);

        shadowOf(activity).clickMenuItem(ViewIds.action_list);
        // The highest point, Kasprowy Wierch, stands in the middle, and the finish keeps the last
        // place even though the route passes Hala Gąsienicowa earlier.
        assertEquals("Kuźnice - Kasprowy Wierch - Hala Gąsienicowa",
                ((EditText) saveDialog(activity).findViewById(ViewIds.save_route_edit)).getText().toString());
    }

    @Test
    public void saveCancelStoresNothingAndAnEmptyNameStoresNoName() throws Exception {
        // One section: its start and its end both stand in the proposed name.
        RouteDetailsActivity activity = open(8, 10);
        AlertDialog proposed = saveDialog(activity);
        assertEquals("Hala Gąsienicowa - Czarny Staw Gąsienicowy",
                ((EditText) proposed.findViewById(ViewIds.save_route_edit)).getText().toString());
        // Cancel closes the dialog and writes no row.
        proposed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.waitFor(() -> true);
        assertEquals(List.of(), savedNames());

        AlertDialog dialog = saveDialog(activity);
        ((EditText) dialog.findViewById(ViewIds.save_route_edit)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.waitFor(() -> true);
        assertEquals(List.of("no name"), savedNames());
    }
}
