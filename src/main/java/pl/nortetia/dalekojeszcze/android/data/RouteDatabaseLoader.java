/*
 * Rebuilds the in-memory trail model from a SQLite route database each time data changes.
 * onDataChanged takes the shared trails graph, item store and junction grid from the globals, then
 * loads tables in a fixed order: junctions, markers, paths, sections, macros. Later rows refer to
 * earlier objects by id through the store: paths look up markers, sections look up junctions and
 * paths, and macros look up junctions and sections. Each table is read with an unfiltered query
 * whose cursor is closed after the loop, and each child list costs one extra query per parent row.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Coordinate;
import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.LabelSource;
import pl.nortetia.dalekojeszcze.Loop;
import pl.nortetia.dalekojeszcze.Marker;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.maps.JunctionGrid;

public class RouteDatabaseLoader implements DataListener {
    /**
     * Projections for the per-parent child queries; cursor indexes in the helpers below depend on
     * the column order given here.
     */
    private static final String[] MARKER_COLUMNS = new String[] {
        "marker"
    };

    private static final String[] POLY_COLUMNS = new String[] {
        "_id", "lat", "lon", "alt"
    };

    private static final String[] JUNCTION_COLUMNS = new String[] {
        "junction"
    };

    private static final String[] SECTION_COLUMNS = new String[] {
        "section"
    };

    private SQLiteDatabase database;

    /**
     * Assigned at the start of each onDataChanged call; every loader below reads them, so they
     * must be set before any load runs.
     */
    private ItemStore store;
    private Trails trails;
    private JunctionGrid mapLayer;

    public RouteDatabaseLoader(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void onDataChanged(AppGlobals globals) {
        this.trails = globals.getTrails();
        this.store = globals.getStore();
        this.mapLayer = globals.getJunctionGrid();

        // Each step resolves ids against objects that earlier steps put in the store, so
        // reordering these calls breaks the lookups.
        loadJunctions();
        loadMarkers();
        loadPaths();
        loadSections();
        loadMacros();
    }

    private void loadJunctions() {
        // The getX indexes below follow this array's order, so adding or moving a column means
        // shifting those indexes too.
        final String[] columns = new String[] {
            "_id", "name", "desc1", "desc2", "country",
            "lat", "lon", "alt", "flags"
        };

        Cursor cursor = database.query("junction", columns,
                    null, null, null, null, null);

        while(cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String name = cursor.getString(1);
            final LabelSource label = new LabelSource(
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getInt(4));
            final Coordinate coordinate = new Coordinate(
                        cursor.getDouble(5), cursor.getDouble(6));
            final int altitude = cursor.getInt(7);
            final int flags = cursor.getInt(8);

            final Junction junction = new Junction(id, name, label, coordinate, altitude, flags);

            // Registered twice: in the store for id lookup by later loaders, and in the trails
            // graph, where loadSections adds sections between junctions.
            this.store.addJunction(junction);
            this.trails.addJunction(junction);
        }
        cursor.close();
    }

    private void loadMarkers() {
        final String[] columns = new String[] {
            "_id", "name", "color"
        };

        Cursor cursor = database.query("marker", columns, null, null, null, null, null);

        while(cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String name = cursor.getString(1);
            final String color = cursor.getString(2);

            final Marker marker = new Marker(id, name, color);
            this.store.addMarker(marker);
        }
        cursor.close();
    }

    private void loadPaths() {
        final String[] columns = new String[] {
            "_id", "name", "desc1", "desc2", "country", "dist",
            "grade", "lat_index", "lon_index", "flags"
        };

        Cursor cursor = database.query("path", columns, null, null, null, null, null);

        // buildCells runs before any path is added and reset after all of them, bracketing every
        // addPath call on the grid.
        this.mapLayer.buildCells();

        while(cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String name = cursor.getString(1);
            final LabelSource label = new LabelSource(
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getInt(4));
            final double distance = cursor.getDouble(5);
            final int grade = cursor.getInt(6);
            // Blaze rows name markers by id, resolved through the store, which relies on
            // loadMarkers having already run.
            final Marker[] markers = loadPathMarkers(id);
            final GeoPoint[] polyPoints = this.loadPolyPoints(name);
            // Each column holds a semicolon-separated integer list, e.g. "3;7;12" becomes {3, 7,
            // 12}.
            final int[] cornerIds = this.parseIndices(cursor.getString(7));
            final int[] edgeIds = this.parseIndices(cursor.getString(8));
            final int flags = cursor.getInt(9);

            final Area path = new Area(id, name, label, distance, markers, grade, polyPoints,
                    cornerIds, edgeIds, flags);
            this.mapLayer.addPath(path);
            this.store.addPath(path);
        }
        this.mapLayer.reset();
        cursor.close();
    }

    /** Parses a semicolon-separated list of integers. */
    private int[] parseIndices(String s) {
        // String.split drops trailing empty tokens, so "1;2;" gives {1, 2}; an empty string yields
        // one empty token, on which parseInt throws NumberFormatException, as it does for any
        // non-numeric token.
        final String[] array = s.split(";");
        final int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = Integer.parseInt(array[i]);
        }
        return result;
    }

    private Marker[] loadPathMarkers(int pathId) {
        Cursor cursor = database.query("blaze", MARKER_COLUMNS,
            "path=?", new String[]{ Integer.toString(pathId) }, null, null, null);

        // The array is sized from the row count up front and filled by position, so marker order
        // follows the row order of this unordered query.
        final Marker[] markers = new Marker[cursor.getCount()];
        for(int i = 0; cursor.moveToNext(); i++) {
            final int markerId = cursor.getInt(0);
            markers[i] = this.store.getMarker(markerId);
        }
        cursor.close();

        return markers;
    }

    private GeoPoint[] loadPolyPoints(String name) {
        // Each path keeps its points in a separate table named after the path.
        final String tableName = String.format("poly_%s", name);
        Cursor cursor = database.query(tableName, POLY_COLUMNS, null, null, null, null, null);

        // Each GeoPoint keeps the row's _id alongside its coordinates and altitude.
        final GeoPoint[] polyPoints = new GeoPoint[cursor.getCount()];
        for(int i = 0; cursor.moveToNext(); i++) {
            final int id = cursor.getInt(0);
            final double lat = cursor.getDouble(1);
            final double lon = cursor.getDouble(2);
            final int altitude = cursor.getInt(3);

            polyPoints[i] = new GeoPoint(id, lat, lon, altitude);
        }
        cursor.close();

        return polyPoints;
    }

    private void loadSections() {
        final String[] columns = new String[] {
            "_id", "name", "_from", "_to", "time", "asc",
            "path", "rev", "flags"
        };

        Cursor cursor = database.query("section", columns, null, null, null, null, null);
        while(cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String name = cursor.getString(1);
            // Endpoints and the owning path are looked up by id, so junctions and paths must
            // already be in the store.
            final Junction from = this.store.getJunction(cursor.getInt(2));
            final Junction to = this.store.getJunction(cursor.getInt(3));
            final int time = cursor.getInt(4);
            final int ascent = cursor.getInt(5);
            final Area path = this.store.getPath(cursor.getInt(6));
            // Any positive rev value marks the section reversed; 0 or a negative value means
            // forward.
            final boolean reversed = cursor.getInt(7) > 0;
            final int flags = cursor.getInt(8);

            final Junction[] directions = loadSectionDirections(id);

            final Section section = new Section(id, name, from, to, time, ascent, path, reversed, directions, flags);
            // The section is wired into three places: the trails graph as an edge from one
            // junction to the other, the store for lookup by loadMacros, and its path's own
            // section list.
            this.trails.addSection(from, to, section);
            this.store.addSection(section);
            path.addSection(section);
        }
        cursor.close();
    }

    private Junction[] loadSectionDirections(int sectionId) {
        Cursor cursor = database.query("direction", JUNCTION_COLUMNS,
            "section=?", new String[]{ Integer.toString(sectionId) }, null, null, null);

        final Junction[] directions = new Junction[cursor.getCount()];
        for(int i = 0; cursor.moveToNext(); i++) {
            final int junctionId = cursor.getInt(0);
            directions[i] = this.store.getJunction(junctionId);
        }
        cursor.close();

        return directions;
    }

    private void loadMacros() {
        final String[] columns = new String[] {
            "_id", "name", "desc1", "desc2", "country", "_from", "_to"
        };

        Cursor cursor = database.query("macro", columns, null, null, null, null, null);
        while(cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String name = cursor.getString(1);
            final LabelSource label = new LabelSource(
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getInt(4));
            final Junction from = this.store.getJunction(cursor.getInt(5));
            final Junction to = this.store.getJunction(cursor.getInt(6));

            // Via rows list this macro's section ids; they resolve only because loadSections ran
            // earlier.
            final Section[] sections = loadMacroVias(id);

            // Each macro becomes a Loop with its start, end and section list, and is added to the
            // store only, not to the trails graph.
            final Loop route = new Loop(id, name, label, from, to, sections);
            this.store.addTrail(route);
        }
        cursor.close();
    }

    private Section[] loadMacroVias(int macroId) {
        Cursor cursor = database.query("via", SECTION_COLUMNS,
            "macro=?", new String[]{ Integer.toString(macroId) }, null, null, null);

        final Section[] sections = new Section[cursor.getCount()];
        for(int i = 0; cursor.moveToNext(); i++) {
            final int sectionId = cursor.getInt(0);
            sections[i] = this.store.getSection(sectionId);
        }
        cursor.close();

        return sections;
    }
}
