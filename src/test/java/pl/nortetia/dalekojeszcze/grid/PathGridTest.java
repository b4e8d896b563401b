/*
 * Checks how PathGrid turns a path's points into sorted, ";"-joined column and row indexes, and
 * that a point on or outside the bounds fails the whole path.
 */
package pl.nortetia.dalekojeszcze.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import pl.nortetia.dalekojeszcze.Coordinate;

public class PathGridTest {
    // Bounds in either order: 4 columns of 0.25 degrees latitude, 2 rows of 0.5 degrees longitude.
    private final PathGrid grid = new PathGrid(50.0, 49.0, 19.0, 20.0, 4, 2);

    @Test
    public void indexesAreAscendingAndUnique() {
        GridIndexes indexes = grid.indexPaths("p", Arrays.asList(
                new Coordinate(49.9, 19.1), new Coordinate(49.6, 19.2), new Coordinate(49.1, 19.3)));
        // Columns count from 49.0: 49.9 gives 0.9 / 0.25 = 3.6, column 3; 49.6 gives column 2;
        // 49.1 gives column 0; sorted, "0;2;3". Every longitude lies below 19.5, so row 0.
        assertEquals("0;2;3", indexes.columnIndexes);
        assertEquals("0", indexes.rowIndexes);
        GridIndexes none = grid.indexPaths("p", Collections.<Coordinate>emptyList());
        assertEquals("", none.columnIndexes);
        assertEquals("", none.rowIndexes);
    }

    @Test
    public void pointOnOrOutsideTheBoundsFailsTheWholePath() {
        // 50.0 lies on the bound; the message names the path and that point, and the first point,
        // inside the bounds, does not save the path.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> grid.indexPaths("ridge",
                Arrays.asList(new Coordinate(49.5, 19.5), new Coordinate(50.0, 19.5))));
        assertEquals("Path ridge out of bounds for location (50.0,19.5)", e.getMessage());
        // Longitude 20.1 is past the 19.0 to 20.0 range.
        assertThrows(IllegalStateException.class, () -> grid.checkInBounds("x", new Coordinate(49.5, 20.1)));
    }
}
