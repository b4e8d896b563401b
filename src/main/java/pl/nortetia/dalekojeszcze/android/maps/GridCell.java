package pl.nortetia.dalekojeszcze.android.maps;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Area;

/**
 * Holds the areas that addPath placed in this cell.
 */
public class GridCell {
    final JunctionGrid grid;

    List<Area> paths;

    public GridCell(final JunctionGrid grid) {
        this.grid = grid;
        paths = new ArrayList<>();
    }
}
