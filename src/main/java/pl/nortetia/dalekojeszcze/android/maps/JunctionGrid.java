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

    int columns;

    int rows;

    public JunctionGrid(final PathGrid dataSource) {
        this.dataSource = dataSource;

        columns = dataSource.getColumns();
        rows = dataSource.getRows();
    }

    /**
     * Must run before addPath or findNearest, since both index cells directly.
     */
    public void buildCells() {
        final int[] indexes = new int[2];

        indexes[0] = columns;
        indexes[1] = rows;

        cells = (GridCell[][]) java.lang.reflect.Array.newInstance(GridCell.class, indexes);

        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                cells[i][j] = new GridCell(this);
            }
        }
    }

    /**
     * Adds the path to every column/row pair, e.g. columns {1,2} and rows {5} put it in
     * cells[1][5] and cells[2][5].
     */
    public void addPath(final Area path) {
        final int[] columnIndexes = path.getColumnIndexes();
        final int[] rowIndexes = path.getRowIndexes();

        for (int column = 0; column < columnIndexes.length; column++) {
            for (int row = 0; row < rowIndexes.length; row++) {
                cells[columnIndexes[column]][rowIndexes[row]].paths.add(path);
            }
        }
    }

    public void reset() {
    }

    /**
     * Returns the area with the path point closest to point, or null if that path point is not
     * nearer than maxDistance, the cell is empty, or indexing throws IllegalStateException. Path
     * points 1000 or farther never count.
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

            final List<Area> cellPaths = cells[column][row].paths;
            Area candidate = null;

            for (final Area area : cellPaths) {
                for (final GeoPoint pathPoint : area.getPoints()) {
                    final double distance = SphericalUtil.computeDistanceBetween(point,
                            new LatLng(pathPoint.getLatitude(), pathPoint.getLongitude()));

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
