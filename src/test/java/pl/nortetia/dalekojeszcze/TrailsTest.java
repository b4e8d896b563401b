/*
 * Checks route search on a four-junction graph of one-way sections, where each weight has its own
 * best route from a to b. It also checks that coordinates and marker colours outside their rules
 * are refused. The helpers fill each junction and section with fixed values, apart from the ids,
 * ends, time, ascent and length that the tests vary.
 */
package pl.nortetia.dalekojeszcze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.jgrapht.GraphPath;
import org.junit.Test;

public class TrailsTest {
    private final Junction a = junction(1);
    private final Junction b = junction(2);
    private final Junction c = junction(3);
    private final Junction d = junction(4);
    private final Trails trails = new Trails();

    // A-B direct: slow, mid length, least ascent; A-C-B: fastest; A-D-B: shortest.
    private final Section ab = section(1, a, b, 100, 50, 1000);
    private final Section ac = section(2, a, c, 30, 100, 3000);
    private final Section cb = section(3, c, b, 30, 100, 3000);
    private final Section ad = section(4, a, d, 80, 40, 200);
    private final Section db = section(5, d, b, 80, 40, 200);

    /**
     * JUnit 4 makes a new instance for each test method, so every test starts from this same fresh
     * graph.
     */
    public TrailsTest() {
        for (Junction junction : new Junction[]{a, b, c, d}) {
            trails.addJunction(junction);
        }
        trails.addSection(a, b, ab);
        trails.addSection(a, c, ac);
        trails.addSection(c, b, cb);
        trails.addSection(a, d, ad);
        trails.addSection(d, b, db);
    }

    @Test
    public void eachWeightPicksItsOwnRouteAlongTheSections() {
        // Summed per route, time is 100 direct, 60 via c and 160 via d; length is 1000, 6000 and
        // 400; ascent is 50, 200 and 80. So each weight picks a different route.
        assertEquals(Arrays.asList(ac, cb), trails.getDirections(a, b, Trails.Weight.TIME));
        assertEquals(Arrays.asList(ad, db), trails.getDirections(a, b, Trails.Weight.DISTANCE));
        assertEquals(Arrays.asList(ab), trails.getDirections(a, b, Trails.Weight.ASCENT));
        // Sections are one-way: none leads back.
        assertEquals(null, trails.getDirections(b, a, Trails.Weight.TIME));
    }

    @Test
    public void kShortestPathsComeInWeightOrder() {
        // Asking for three paths returns all three routes, ordered by time: 60, 100, 160.
        List<?> paths = trails.getDirections(a, b, Trails.Weight.TIME, 3);
        assertEquals(3, paths.size());
        assertEquals(Arrays.asList(ac, cb), ((GraphPath<?, ?>) paths.get(0)).getEdgeList());
        assertEquals(Arrays.asList(ab), ((GraphPath<?, ?>) paths.get(1)).getEdgeList());
        assertEquals(Arrays.asList(ad, db), ((GraphPath<?, ?>) paths.get(2)).getEdgeList());
    }

    @Test
    public void coordinatesAndMarkerColoursOutsideTheirRulesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new Coordinate(90, 20));
        assertThrows(IllegalArgumentException.class, () -> new Coordinate(49, -180));
        assertThrows(IllegalArgumentException.class, () -> new Marker(1, "red", "FF0000"));
        assertThrows(NumberFormatException.class, () -> new Marker(1, "red", "#FF00ZZ00"));
        // #FF000000 parses to 0xFF000000, which as a signed int is 4278190080 minus 2^32, that is
        // -16777216.
        assertEquals(-16777216, new Marker(5, "black", "#FF000000").getRgb());
    }

    private static Junction junction(int id) {
        return new Junction(id, "J" + id, new LabelSource("J" + id, null, 1), new Coordinate(49.2, 20.0), 1000, 0);
    }

    private static Section section(int id, Junction start, Junction end, int time, int ascent, double length) {
        // The length goes into the section's own Area, while time and ascent go to the Section
        // itself.
        Area area = new Area(id, "P" + id, null, length, new Marker[0], 1, new GeoPoint[0], new int[0], new int[0], 0);
        return new Section(id, "S" + id, start, end, time, ascent, area, true, new Junction[]{start, end}, 0);
    }
}
