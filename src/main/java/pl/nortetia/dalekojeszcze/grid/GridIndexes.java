/*
 * Result of PathGrid.indexPaths: touched column and row indexes, each semicolon-separated.
 */
package pl.nortetia.dalekojeszcze.grid;

public class GridIndexes {
    
    public String columnIndexes;
    public String rowIndexes;
}
