package pl.nortetia.dalekojeszcze.android.maps;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Area;

/**
 * Holds the areas that addJunction placed in this cell.
 */
public class GridCell {
    final JunctionGrid grid;

    List<Area> junctions;

    public GridCell(final JunctionGrid grid) {
        this.grid = grid;
        junctions = new ArrayList<>();
    }
}
