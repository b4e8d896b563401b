/*
 * Tests the map screen rendered with native graphics. It checks that paths are drawn in their
 * blaze colours and junction icons at their projected points. It also covers taps and long presses
 * that open the details panels, drawer choices and the camera kept for the next start, the
 * location disclaimer, and the contact mail. start() seeds the preferences, then open() starts the
 * launcher; open() can be called again after the activity is destroyed. Geographic points are
 * projected through the map view's own private toScreen method, so touches land where things are
 * drawn.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.R;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 13: the map screen with the shipped trails, touched through the Maps stand-in's view, and
 * its drawer. Terms are accepted and what's new seen beforehand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreenTest {

    /**
     * The preferences the activity reads and writes; tests seed keys before opening and check the
     * saved choices afterwards.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * The controller is kept so the drawer test can pause, stop, save and destroy the activity,
     * then open a new one.
     */
    private ActivityController<? extends FragmentActivity> controller;
    private FragmentActivity activity;
    private MapFragment map;

    @Before
    public void start() throws Exception {
        // Terms are accepted and a displayed date is stored before the launcher starts, so neither
        // the terms dialog nor what's new covers the map.
        prefs.edit().putBoolean("terms", true).putString("KEY_DISPLAYED_DATE", "01/01/2100").commit();
        open();
    }

    private void open() throws Exception {
        controller = AppStart.startLauncher();
        activity = controller.get();
        map = (MapFragment) AppStart.shown(activity, ViewIds.map_container);
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    private static ItemStore store() {
        return AppGlobals.getInstance().getStore();
    }

    /** Where the stand-in's view draws the point, the same projection its touches go through. */
    private PointF onScreen(double latitude, double longitude) throws Exception {
        // getDeclaredMethod finds only members declared on that exact class, so toScreen must be
        // declared on the view's runtime class; setAccessible allows calling it while private.
        Method toScreen = map.getView().getClass().getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        return (PointF) toScreen.invoke(map.getView(), new LatLng(latitude, longitude));
    }

    private PointF junction(int id) throws Exception {
        Junction junction = store().getJunction(id);
        return onScreen(junction.getCoordinate().getLatitude(), junction.getCoordinate().getLongitude());
    }

    /** A middle point of the path's line, away from its junctions. */
    private PointF middle(Area path) throws Exception {
        // The point at index length/2, e.g. index 2 of 5 points.
        GeoPoint sign = path.getPoints()[path.getPoints().length / 2];
        return onScreen(sign.getLatitude(), sign.getLongitude());
    }

    /** A finger put down on the map and lifted after holdMs (a long press past ~500 ms). */
    private void touch(PointF point, long holdMs) {
        View view = map.getView();
        // Both events share one down time; the up event is stamped after the looper has advanced
        // holdMs, so the hold lasts exactly that long in looper time.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, point.x, point.y, 0));
        // One more second lets the tap's handling and the panel changes finish before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A click, then the screen redrawn while animations (the drawer's slide) run to their end. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        View screen = activity.getWindow().getDecorView();
        // A screen-sized bitmap; twenty 50 ms steps, each followed by a draw, give draw-driven
        // animations one second to reach their end state.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mapDrawsTrailsAndTapsOpenDetails() throws Exception {
        View view = map.getView();
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // Indexed by a marker's colour value; slot 0 holds 0.
        int[] blazes = {0, R.color.blaze_red, R.color.blaze_blue, R.color.blaze_green,
                R.color.blaze_yellow, R.color.blaze_black, R.color.blaze_none};
        // A line drawn later covers an earlier one on the same ground, so the last one is checked there.
        List<Area> paths = new ArrayList<Area>();
        for (Area path : store().paths()) {
            // Adding at index 0 reverses the store order, so the path drawn last is checked first
            // at any shared pixel.
            paths.add(0, path);
        }
        Set<String> seen = new HashSet<String>();
        for (Area path : paths) {
            PointF point = middle(path);
            // add returns false when a later-drawn path has already claimed this pixel, and that
            // covered line is skipped.
            if (seen.add(point.toString())) {
                assertEquals("path " + path.getId(), activity.getColor(blazes[path.getMarkers()[0].getColor()]),
                        picture.getPixel((int) point.x, (int) point.y));
            }
        }
        // The shipped data holds 15 paths.
        assertEquals(15, paths.size());
        for (Junction junction : store().junctions()) {
            Bitmap icon = map.mapIcons.getJunctionBitmap(junction);
            PointF point = junction(junction.getId());
            // The centre pixel of each junction's icon must appear at its projected point, showing
            // the icon is drawn centred there above the lines.
            assertEquals("junction " + junction.getId(), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2),
                    picture.getPixel((int) point.x, (int) point.y));
        }

        // A 50 ms tap on junction 5 opens the junction details.
        touch(junction(5), 50);
        assertEquals("Giewont", text(ViewIds.panel_item));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.panel_details_junction).getVisibility());

        // A tap on a line replaces the junction details with the path details.
        touch(middle(store().getPath(2)), 50);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.panel_details_path).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.panel_details_junction).getVisibility());
        assertEquals("Kalatówki", text(ViewIds.details_path_from));
        assertEquals("Hala Kondratowa", text(ViewIds.details_path_to));
    }

    @Test
    public void longPressInDirectionsOpensNearestJunctionElseThePath() throws Exception {
        // Selecting junction 5 and opening directions switches the panel; a further short tap
        // keeps DirectionsFragment shown.
        touch(junction(5), 50);
        click(ViewIds.panel_directions_button);
        touch(junction(4), 50);
        assertTrue(AppStart.shown(activity, ViewIds.map_panel_container) instanceof DirectionsFragment);

        // A junction within the touch radius wins over the lines passing by.
        touch(junction(7), 1000);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.panel_details_junction).getVisibility());
        assertEquals("Kasprowy Wierch", text(ViewIds.details_junction_name));

        // Along a line with no junction nearby, the long press opens the path details.
        touch(middle(store().getPath(10)), 1000);
        assertEquals(View.GONE, activity.findViewById(ViewIds.panel_details_junction).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.panel_details_path).getVisibility());
        assertEquals("Kasprowy Wierch", text(ViewIds.details_path_to));
    }

    @Test
    public void drawerChoicesAndCameraAreKeptForTheNextStart() throws Exception {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.drawer_layout);
        // click()'s redraw loop lets the drawer finish sliding, so isDrawerOpen reports the final
        // state.
        click(ViewIds.drawer_handle);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        click(ViewIds.drawer_satellite);
        // Picking a map type closes the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        click(ViewIds.drawer_shortest);

        View view = map.getView();
        long down = SystemClock.uptimeMillis();
        // A drag from (100,100) in five 12 px steps to (160,160), 20 ms apart, pans the camera.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 5; step++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, 100 + 12 * step, 100 + 12 * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 160, 0));
        LatLng moved = map.map.getCameraPosition().target;
        assertTrue(moved.latitude > 49.26);

        // The choices and the camera are written while the activity is torn down; open() then
        // starts a fresh activity that reads them back.
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        assertEquals(2, prefs.getInt("map_type", 0));
        assertEquals(1, prefs.getInt("directions_type", 0));
        open();
        assertTrue(((ToggleView) activity.findViewById(ViewIds.drawer_satellite)).isChecked());
        assertFalse(((ToggleView) activity.findViewById(ViewIds.drawer_terrain)).isChecked());
        assertTrue(((ToggleView) activity.findViewById(ViewIds.drawer_shortest)).isChecked());
        assertFalse(((ToggleView) activity.findViewById(ViewIds.drawer_fastest)).isChecked());
        LatLng restored = map.map.getCameraPosition().target;
        // The camera target must come back within 1e-5 degrees.
        assertEquals(moved.latitude, restored.latitude, 1e-5);
        assertEquals(moved.longitude, restored.longitude, 1e-5);
    }

    private AlertDialog disclaimer() {
        DialogFragment fragment = (DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("disclaimer_tag");
        // null when no disclaimer fragment is shown.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void locationIsSwitchedOnOnlyThroughTheDisclaimer() throws Exception {
        ToggleView location = (ToggleView) activity.findViewById(ViewIds.drawer_location);
        // Switching location on opens the disclaimer; the negative button leaves it off and stores
        // nothing.
        click(ViewIds.drawer_location);
        disclaimer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(location.isChecked());
        assertFalse(prefs.getBoolean("location_enabled", false));

        // Understood without the box: on now, but the disclaimer comes again.
        click(ViewIds.drawer_location);
        disclaimer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(location.isChecked());
        assertTrue(prefs.getBoolean("location_enabled", false));
        // Switching location off needs no disclaimer.
        click(ViewIds.drawer_location);
        assertFalse(prefs.getBoolean("location_enabled", true));
        assertNull(disclaimer());

        click(ViewIds.drawer_location);
        ((CheckBox) disclaimer().findViewById(ViewIds.do_not_show_again_checkbox)).setChecked(true);
        disclaimer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(ViewIds.drawer_location);
        click(ViewIds.drawer_location);
        assertNull(disclaimer());
        assertTrue(location.isChecked());
        assertTrue(prefs.getBoolean("location_enabled", false));
    }

    @Test
    public void contactOpensAnEmailChooser() {
        click(ViewIds.drawer_contact);
        // The mail intent is wrapped in a chooser, and the inner intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(StringRes.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
