/*
 * Checks that a tap on a trail line opens the route details panel and that the panel leads on to
 * PathDetailsActivity. The test centres the map on a fixed point at zoom 15 and sends a down and
 * an up touch at the view's centre, so the tap lands on that point. It then waits for
 * MapRouteDetailsFragment, clicks the panel's path button, opens the started intent and reads the
 * path's texts and its SectionsPlot series.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.androidplot.xy.XYSeries;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.nortetia.dalekojeszcze.android.maps.MapRouteDetailsFragment;
import pl.nortetia.dalekojeszcze.android.view.SectionsPlot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Path details: a tap on a trail line opens its panel, a tap on the panel the details screen. */
@RunWith(RobolectricTestRunner.class)
public class PathDetailsJobTest {

    @Test
    public void aTappedPathShowsItsDetailsAndTheChartOfItsSection() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        FragmentActivity map = AppStart.startLauncher().get();
        // The map is moved onto the middle point of the Kuźnice - Kalatówki path and tapped there.
        SupportMapFragment mapFragment = (SupportMapFragment) AppStart.shown(map, ViewIds.map_container);
        // moveCamera moves without animation, so the camera is already in place when the touches
        // below are sent.
        mapFragment.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(49.26685, 19.9753), 15));
        View mapView = mapFragment.getView();
        long time = SystemClock.uptimeMillis();
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        // Down and up share one point and one down time and are 50 ms apart, which makes a single
        // short tap rather than a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.waitFor(() -> AppStart.shown(map, ViewIds.map_panel_container) instanceof MapRouteDetailsFragment);
        // A path with no name of its own.
        assertEquals("Tourist route", text(map.findViewById(ViewIds.panel_item)));

        map.findViewById(ViewIds.panel_details_path).performClick();
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(PathDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the test opens the details activity
        // itself with that intent.
        FragmentActivity details = AppStart.open(PathDetailsActivity.class, intent);
        View path = details.findViewById(ViewIds.path_details);
        assertEquals("Kuźnice", text(path.findViewById(ViewIds.details_path_from)));
        assertEquals("Kalatówki", text(path.findViewById(ViewIds.details_path_to)));
        assertEquals("1.3 km", text(path.findViewById(ViewIds.details_path_dist)));
        assertEquals("0:30 h", text(path.findViewById(ViewIds.details_path_time_from_to)));

        SectionsPlot plot = (SectionsPlot) details.findViewById(ViewIds.card_plot);
        // A single path gives one series; its three Y values run from 1010 at the first point to
        // 1198 at the last, a climb of 1198 - 1010 = 188.
        assertEquals(1, plot.getSeriesSet().size());
        XYSeries section = (XYSeries) plot.getSeriesSet().iterator().next();
        assertEquals(3, section.size());
        assertEquals(1010, section.getY(0).intValue());
        assertEquals(1198, section.getY(2).intValue());
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    /**
     * Casts the given view itself, so callers pass the TextView they have already found.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
