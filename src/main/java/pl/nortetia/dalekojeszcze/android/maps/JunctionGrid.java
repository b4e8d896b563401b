package pl.nortetia.dalekojeszcze.android.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Coordinate;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.grid.GridIndexes;
import pl.nortetia.dalekojeszcze.grid.PathGrid;

/**
 * Areas indexed by grid cell, so findNearest scans only the areas in the point's cell.
 */
public class JunctionGrid {
    PathGrid dataSource;

    GridCell[][] cells;

    int rows;

    int cols;

    public JunctionGrid(final PathGrid dataSource) {
        this.dataSource = dataSource;

        rows = dataSource.getColumns();
        cols = dataSource.getRows();
    }

    /**
     * Must run before addJunction or findNearest, since both index cells directly.
     */
    public void buildCells() {
        final int[] indexes = new int[2];

        indexes[0] = rows;
        indexes[1] = cols;

        cells = (GridCell[][]) java.lang.reflect.Array.newInstance(GridCell.class, indexes);

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = new GridCell(this);
            }
        }
    }

    /**
     * Adds the area to every corner/edge pair, e.g. corners {1,2} and edges {5} put it in
     * cells[1][5] and cells[2][5].
     */
    public void addJunction(final Area area) {
        final int[] corners = area.getColumnIndexes();
        final int[] edges = area.getRowIndexes();

        for (int row = 0; row < corners.length; row++) {
            for (int col = 0; col < edges.length; col++) {
                cells[corners[row]][edges[col]].junctions.add(area);
            }
        }
    }

    public void reset() {
    }

    /**
     * Returns the area with the sign closest to point, or null if that sign is not nearer than
     * maxDistance, the cell is empty, or indexing throws IllegalStateException. Signs 1000 or
     * farther never count.
     */
    public Area findNearest(final LatLng point, final double maxDistance) {
        Area nearestArea = null;
        double mindist = 1000;

        final List<Coordinate> coordinates = new ArrayList<>(1);
        coordinates.add(new Coordinate(point.latitude,
                point.longitude));

        try {
            final GridIndexes indexes = dataSource
                    .indexPaths("point", coordinates);
            // The index strings must parse as ints. NumberFormatException is not caught here.
            final int column = Integer.parseInt(indexes.columnIndexes);
            final int row = Integer.parseInt(indexes.rowIndexes);

            final List<Area> cellJunctions = cells[column][row].junctions;
            Area candidate = null;

            for (final Area area : cellJunctions) {
                for (final GeoPoint sign : area.getPoints()) {
                    final double distance = SphericalUtil.computeDistanceBetween(point,
                            new LatLng(sign.getLatitude(), sign.getLongitude()));

                    if (distance < mindist) {
                        mindist = distance;
                        candidate = area;
                    }
                }
            }
            nearestArea = mindist < maxDistance ? candidate : null;
        } catch (final IllegalStateException exception) {
        }

        return nearestArea;
    }
}
