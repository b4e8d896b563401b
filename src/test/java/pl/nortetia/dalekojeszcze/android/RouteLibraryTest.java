/*
 * Tests how Route travels and two duration helpers in AppGlobals. One fully filled Route is
 * written to a Parcel and read back, and every field must come back equal. The same Route is then
 * turned into JSON with Route.serialize and read back with deserialize: the input list, the mode
 * and the totals come back, while route, future and sections come back empty and finalJunction
 * null. The second test pins exact values of formatDuration and roundMinutes.
 */
package pl.nortetia.dalekojeszcze.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.nortetia.dalekojeszcze.Trails.Weight;

@RunWith(RobolectricTestRunner.class)
public class RouteLibraryTest {
    /**
     * Content Uris for one junction, path and section; the two junction Uris serve as both input
     * and route entries.
     */
    private static final Uri KUZNICE = Uri.parse("content://pl.examplemaker.tatry.provider/junctions/1");
    private static final Uri PATH = Uri.parse("content://pl.examplemaker.tatry.provider/paths/1");
    private static final Uri SECTION = Uri.parse("content://pl.examplemaker.tatry.provider/sections/1");
    private static final Uri KALATOWKI = Uri.parse("content://pl.examplemaker.tatry.provider/junctions/2");

    @Test
    public void routeTravelsThroughParcelAndJsonAndJsonDropsTheRouteParts() {
        Route route = new Route();
        route.time = 30;
        route.distance = 1.3;
        route.ascent = 188;
        route.descent = 0;
        route.grade = 1;
        route.pathFlags = 2;
        route.mode = Weight.DISTANCE;
        route.input.addAll(List.of(KUZNICE, KALATOWKI));
        route.route.addAll(List.of(KUZNICE, PATH, KALATOWKI));
        route.future.add(SECTION);
        route.sections.add(SECTION);
        route.finalJunction = KALATOWKI;

        // Parcel round trip: every list and every scalar must come back equal.
        Route parcelled = throughParcel(route);
        assertEquals(List.of(KUZNICE, PATH, KALATOWKI), parcelled.route);
        assertEquals(List.of(SECTION), parcelled.future);
        assertEquals(List.of(SECTION), parcelled.sections);
        assertEquals(KALATOWKI, parcelled.finalJunction);
        assertEquals(List.of(KUZNICE, KALATOWKI), parcelled.input);
        assertEquals(Weight.DISTANCE, parcelled.mode);
        assertEquals(1.3, parcelled.distance, 0);
        // The int totals are compared as one list, in the order time, ascent, descent, grade,
        // pathFlags.
        assertEquals(List.of(30, 188, 0, 1, 2), List.of(parcelled.time, parcelled.ascent, parcelled.descent,
                parcelled.grade, parcelled.pathFlags));

        // What the saved-routes table stores: the input and totals, not the transient route parts.
        String json = Route.serialize(route);
        // The junction Uri is written into the JSON as a quoted string.
        assertTrue(json, json.contains("\"content://pl.examplemaker.tatry.provider/junctions/2\""));
        // sections/1 is held only in future and sections, so its absence shows that neither is
        // written; no finalJunction key is written either.
        assertFalse(json, json.contains("sections/1") || json.contains("finalJunction"));
        Route stored = Route.deserialize(json);
        assertEquals(List.of(KUZNICE, KALATOWKI), stored.input);
        assertEquals(Weight.DISTANCE, stored.mode);
        assertEquals(188, stored.ascent);
        assertTrue(stored.route.isEmpty() && stored.future.isEmpty() && stored.sections.isEmpty());
        assertNull(stored.finalJunction);
    }

    @Test
    public void durationsRoundToFiveMinutesOnlyAbove25() {
        // 7 minutes stays exact; 27 shows as 0:25 and 28 as 0:30, the nearest multiple of five;
        // 719 shows as 12:00.
        assertEquals("0:07", AppGlobals.formatDuration(7));
        assertEquals("0:25", AppGlobals.formatDuration(27));
        assertEquals("0:30", AppGlobals.formatDuration(28));
        assertEquals("12:00", AppGlobals.formatDuration(719));
        // roundMinutes goes to the nearest multiple of five: 12 to 10 and 13 to 15.
        assertEquals(10, AppGlobals.roundMinutes(12));
        assertEquals(15, AppGlobals.roundMinutes(13));
    }

    /**
     * Writes the route with writeParcelable, rewinds to position 0 and reads it back with Route's
     * class loader; the parcel is recycled even when reading throws.
     */
    private static Route throughParcel(Route route) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(route, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(Route.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
