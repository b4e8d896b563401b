/*
 * Builds DalekoJeszczeActivity directly and clicks every drawer entry in turn, recording each
 * entry's label and the class of the activity that click starts. The two expected lists pair up
 * position by position: the first three entries start no activity, so null is recorded for them,
 * while Map, Settings and Donate each start their own screen.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.nortetia.dalekojeszcze.android.billing.DonateActivity;
import pl.nortetia.dalekojeszcze.android.maps.MapActivity;
import pl.nortetia.dalekojeszcze.android.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the navigation drawer screen lists its entries; map, settings and donate open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    @Test
    public void drawerListOpensMapSettingsAndDonate() {
        DalekoJeszczeActivity activity = Robolectric.buildActivity(DalekoJeszczeActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(ViewIds.left_drawer);

        List<String> labels = new ArrayList<String>();
        List<String> opened = new ArrayList<String>();
        for (int position = 0; position < list.getCount(); position++) {
            // Each entry is read as a laid-out child TextView at its own position, so the list
            // must have a child for every entry it counts.
            labels.add(((TextView) list.getChildAt(position)).getText().toString());
            list.performItemClick(list.getChildAt(position), position, position);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each position
            // sees only what its own click started; null means it started nothing.
            Intent started = shadowOf(activity).getNextStartedActivity();
            opened.add(started == null ? null : started.getComponent().getClassName());
        }
        assertEquals(Arrays.asList("Step by step", "Directions", "Recommended", "Map", "Settings", "Donate"), labels);
        assertEquals(Arrays.asList(null, null, null, MapActivity.class.getName(),
                SettingsActivity.class.getName(), DonateActivity.class.getName()), opened);
    }
}
