/*
 * Splits a latitude/longitude rectangle into columns along latitude and rows along longitude, and
 * reports which columns and rows a path's coordinates fall in. indexPaths checks every coordinate
 * with checkInBounds before mapping it to a cell, then joins the touched indexes in ascending
 * order with semicolons into a GridIndexes.
 */
package pl.nortetia.dalekojeszcze.grid;

import java.util.List;

import pl.nortetia.dalekojeszcze.Coordinate;

public class PathGrid {

    private double minX, maxX, minY, maxY;
    private int columns, rows;
    private double cellWidth, cellHeight;

    /**
     * Creates new grid of specified size. Each pair of bounds may be given in any order.
     *
     * @param x1 one latitude bound
     * @param x2 the other latitude bound
     * @param y1 one longitude bound
     * @param y2 the other longitude bound
     */
    public PathGrid(double x1, double x2, double y1, double y2, int columns, int rows) {
        // Sorting each pair lets callers pass bounds in either order; all index math below assumes
        // min is below max.
        this.minX = Math.min(x1, x2);
        this.maxX = Math.max(x1, x2);
        this.minY = Math.min(y1, y2);
        this.maxY = Math.max(y1, y2);
        this.columns = columns;
        this.rows = rows;
        // Each cell is the span divided by the count, for example minX 50, maxX 51 and 4 columns
        // give a cellWidth of 0.25.
        this.cellWidth = Math.abs(this.maxX - this.minX) / columns;
        this.cellHeight = Math.abs(this.maxY - this.minY) / rows;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Returns the semicolon-separated indexes of the columns and rows touched by the coordinates.
     */
    public GridIndexes indexPaths(String pathName, List<Coordinate> coordinates) {
        // Flags rather than lists, so a cell touched by many coordinates is reported once and
        // output comes out sorted.
        boolean[] columnPresent = new boolean[this.columns];
        boolean[] rowPresent = new boolean[this.rows];
        for (Coordinate coordinate : coordinates) {
            checkInBounds(pathName, coordinate);
            // Latitude 50.6 with minX 50 and cellWidth 0.25 gives 0.6 / 0.25 = 2.4, truncated to
            // column 2; the strict bounds check keeps the offset inside the span.
            int column = (int)(Math.abs(coordinate.getLatitude() - this.minX) / cellWidth);
            columnPresent[column] = true;
            // Same mapping along longitude, e.g. offset 0.3 with cellHeight 0.2 gives 1.5, so row
            // 1.
            int row = (int)(Math.abs(coordinate.getLongitude() - this.minY) / cellHeight);
            rowPresent[row] = true;
        }
        StringBuilder columnIndexes = new StringBuilder();
        for (int column = 0; column < columns; ++column) {
            if (columnPresent[column]) {
                columnIndexes.append(column + ";");
            }
        }
        // Drops the trailing separator, so columns 1 and 3 give "1;3"; an empty coordinate list
        // leaves both strings empty.
        if (columnIndexes.length() > 0) {
            columnIndexes.deleteCharAt(columnIndexes.length() - 1);
        }
        StringBuilder rowIndexes = new StringBuilder();
        for (int row = 0; row < rows; ++row) {
            if (rowPresent[row]) {
                rowIndexes.append(row + ";");
            }
        }
        if (rowIndexes.length() > 0) {
            rowIndexes.deleteCharAt(rowIndexes.length() - 1);
        }
        GridIndexes indexes = new GridIndexes();
        indexes.columnIndexes = columnIndexes.toString();
        indexes.rowIndexes = rowIndexes.toString();
        return indexes;
    }

    public void checkInBounds(String pathName, Coordinate coordinate) {
        // Bounds are exclusive: a point lying exactly on an edge fails, and so does a NaN
        // coordinate, since every comparison with it is false.
        if (coordinate.getLatitude() > minX&& coordinate.getLatitude() < maxX&& coordinate.getLongitude() > minY&& coordinate.getLongitude() < maxY) {
            return;
        }
        // The exception aborts indexPaths for the whole path and names it with the offending
        // latitude and longitude.
        throw new IllegalStateException("Path " + pathName + " out of bounds for location (" + coordinate.getLatitude() + "," + coordinate.getLongitude() + ")");
    }
}
