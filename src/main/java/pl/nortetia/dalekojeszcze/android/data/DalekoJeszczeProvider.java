/*
 * Answers read-only queries on junctions, sections and paths stored in a SQLite database,
 * addressed by content URIs. onCreate starts a ProviderInitializer thread that opens the database
 * and fills the three static projection maps. query takes the same AppGlobals.lock and runs the
 * initializer itself while database is still null, so each query works on an opened database. A
 * matched URI gives one of nine codes, three per table: the whole table, one row by numeric id, or
 * a search on normalized names. The code selects the per-table helper that builds the SQL, and
 * insert, update and delete all throw UnsupportedOperationException.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.slug.Slugify;

public class DalekoJeszczeProvider extends ContentProvider {
    public static final Uri authorityUri;
    /**
     * Read by the static block here and by the static blocks of JunctionColumns, SectionColumns
     * and PathColumns; assigning it after this class is initialized changes neither authorityUri
     * nor the matcher's registered patterns.
     */
    public static String authority = "pl.examplemaker.tatry.provider";
    /**
     * Turns a URI into a code from 1 to 9: junctions 1 to 3, sections 4 to 6 and paths 7 to 9,
     * with list, id and search in that order within each table. query, the helpers and getType
     * switch on these raw numbers, so they must change together with the registrations below.
     */
    private static final UriMatcher uriMatcher;
    /**
     * Each projection map turns a column name a caller may request into the SQL expression
     * selected for it. SQLiteQueryBuilder throws IllegalArgumentException for a requested column
     * missing from the map, and selects every mapped column when the projection is null. The maps
     * are static but are filled by instance methods called from ProviderInitializer.
     */
    private static Map<String, String> junctionProjection = new HashMap<String, String>();
    private static Map<String, String> sectionProjection = new HashMap<String, String>();
    private static Map<String, String> pathProjection = new HashMap<String, String>();

    static {
        authorityUri = Uri.parse("content://" + authority);

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "junctions", 1); // junctions
        // # matches only a run of digits, so the last segment that queryJunctions, querySections
        // and queryPaths paste into the WHERE clause is a number.
        uriMatcher.addURI(authority, "junctions/#", 2);
        // * matches any one segment, which the helpers take as the search text.
        uriMatcher.addURI(authority, "junctions/search/*", 3); // search
        uriMatcher.addURI(authority, "sections", 4);
        uriMatcher.addURI(authority, "sections/#", 5);
        uriMatcher.addURI(authority, "sections/search/*", 6);
        uriMatcher.addURI(authority, "paths", 7);
        uriMatcher.addURI(authority, "paths/#", 8);
        uriMatcher.addURI(authority, "paths/search/*", 9);
    }

    /**
     * Goes through the app's ContentResolver with no selection, arguments or sort order;
     * ContentResolver.query may return null, and that null is passed on.
     */
    public static Cursor queryContent(Context context, Uri uri, String[] projection) {
        return context.getContentResolver().query(uri, projection, null, null, null);
    }

    public DalekoJeszczeProvider() {
    }

    /**
     * Package-private so ProviderInitializer can set it; null until an initializer run finishes,
     * and query treats null as not initialized.
     */
    SQLiteDatabase database;

    /**
     * Identity map: each permitted junction column is selected under its own name. A second
     * initializer run only puts the same entries again.
     */
    final void initJunctionProjection() {
        junctionProjection.put(JunctionColumns._ID, JunctionColumns._ID);
        junctionProjection.put("desc1", "desc1");
        junctionProjection.put("desc2", "desc2");
        junctionProjection.put("country", "country");
        junctionProjection.put("lat", "lat");
        junctionProjection.put("lon", "lon");
        junctionProjection.put("alt", "alt");
        junctionProjection.put("flags", "flags");
    }

    final void initSectionProjection() {
        // Column expressions use the aliases of the join in querySections (s section, f start
        // junction, t end junction, p path) and are renamed with AS. The cursor therefore carries
        // flat names such as from_desc1 and to_desc1, although both come from the junction table's
        // desc1.
        sectionProjection.put(SectionColumns._ID, "s._id AS _id");
        sectionProjection.put("_from", "s._from AS _from");
        sectionProjection.put("_to", "s._to AS _to");
        sectionProjection.put("from_desc1", "f.desc1 AS from_desc1");
        sectionProjection.put("from_desc2", "f.desc2 AS from_desc2");
        sectionProjection.put("from_country", "f.country AS from_country");
        sectionProjection.put("from_alt", "f.alt AS from_alt");
        sectionProjection.put("to_desc1", "t.desc1 AS to_desc1");
        sectionProjection.put("to_desc2", "t.desc2 AS to_desc2");
        sectionProjection.put("to_country", "t.country AS to_country");
        sectionProjection.put("to_alt", "t.alt AS to_alt");
        sectionProjection.put("time", "s.time AS time");
        sectionProjection.put("asc", "s.asc AS asc");
        sectionProjection.put("path", "s.path AS path");
        sectionProjection.put("path_desc1", "p.desc1 AS path_desc1");
        sectionProjection.put("path_desc2", "p.desc2 AS path_desc2");
        sectionProjection.put("path_country", "p.country AS path_country");
        sectionProjection.put("path_dist", "p.dist AS path_dist");
        sectionProjection.put("path_blaze", "p.blaze AS path_blaze");
        sectionProjection.put("path_grade", "p.grade AS path_grade");
        // The path's flags are exposed as path_features so they do not collide with the section's
        // own flags column below.
        sectionProjection.put("path_features", "p.flags AS path_features");
        sectionProjection.put("rev", "s.rev AS rev");
        sectionProjection.put("flags", "s.flags AS flags");
    }

    final void initPathProjection() {
        // Identity map like the junction one, over the path table's columns.
        pathProjection.put(PathColumns._ID, PathColumns._ID);
        pathProjection.put("desc1", "desc1");
        pathProjection.put("desc2", "desc2");
        pathProjection.put("country", "country");
        pathProjection.put("dist", "dist");
        pathProjection.put("grade", "grade");
        pathProjection.put("blaze", "blaze");
        pathProjection.put("flags", "flags");
    }

    @Override
    public boolean onCreate() {
        // Returns at once; the database and projection maps are set up on the background thread
        // under AppGlobals.lock, or by a query that takes the lock first.
        new Thread(new ProviderInitializer(this), "provider initialization").start();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Same lock as the initializer, so a query waits while initialization holds it. A query
        // that takes the lock before the initializer sets the provider up itself.
        synchronized (AppGlobals.lock) {
            if (database == null) {
                new ProviderInitializer(this).run();
            }
            Cursor result;
            // A URI outside the nine patterns gives UriMatcher.NO_MATCH and reaches the default
            // branch.
            int uriId = uriMatcher.match(uri);

            switch (uriId) {
                case 1:
                case 2:
                case 3:
                    result = queryJunctions(uriId, uri, projection, selection, selectionArgs, sortOrder);
                    break;

                case 4:
                case 5:
                case 6:
                    result = querySections(uriId, uri, projection, selection, selectionArgs, sortOrder);
                    break;

                case 7:
                case 8:
                case 9:
                    result = queryPaths(uriId, uri, projection, selection, selectionArgs, sortOrder);
                    break;

                default:
                    throw new IllegalArgumentException();
            }

            return result;
        }
    }

    /**
     * Builds a SELECT on junction, limited according to the URI code; code 1 adds no limit of its
     * own. SQLiteQueryBuilder puts the appended WHERE text in parentheses and ANDs the caller's
     * selection to it.
     */
    private Cursor queryJunctions(int uriId, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables("junction");
        queryBuilder.setProjectionMap(junctionProjection);

        switch (uriId) {
            case 2:
                // Example: a URI ending in junctions/12 gives the condition _id = 12.
                queryBuilder.appendWhere(JunctionColumns._ID + " = " + uri.getLastPathSegment());
                break;

            case 3:
                // The search segment is slugified and wrapped in % so LIKE finds it anywhere in
                // either normalized name; appendWhereEscapeString quotes it as an SQL string
                // literal. Example: if slugify returns abc, the condition is norm_desc1 LIKE
                // '%abc%' OR norm_desc2 LIKE '%abc%'.
                String searchTerm = Slugify.slugify(uri.getLastPathSegment());
                queryBuilder.appendWhere("norm_desc1 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                queryBuilder.appendWhere(" OR norm_desc2 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                break;
        }

        // groupBy and having are null; the caller's selection, arguments and sort order pass
        // through unchanged.
        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        // Registers the cursor for change notifications on the requested URI; this provider sends
        // none itself, because it only reads.
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Returns one row per section, with columns from its start junction, end junction and path in
     * the same row.
     */
    private Cursor querySections(int uriId, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder
                .setTables("section s INNER JOIN junction f ON s._from = f._id INNER JOIN junction t ON s._to = t._id INNER JOIN path p ON s.path = p._id");
        queryBuilder.setProjectionMap(sectionProjection);

        switch (uriId) {
            case 5:
                // Qualified as s._id because f, t and p each have an _id as well, so a bare _id
                // would be ambiguous.
                queryBuilder.appendWhere("s." + SectionColumns._ID + " = " + uri.getLastPathSegment());
                break;

            case 6:
                // Sections are matched by their path's normalized names, not by the names of their
                // junctions.
                String searchTerm = Slugify.slugify(uri.getLastPathSegment());
                queryBuilder.appendWhere("p.norm_desc1 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                queryBuilder.appendWhere(" OR p.norm_desc2 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                break;
        }

        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Same pattern as queryJunctions over the path table, with code 8 for one path and code 9 for
     * a search.
     */
    private Cursor queryPaths(int uriId, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables("path");
        queryBuilder.setProjectionMap(pathProjection);

        switch (uriId) {
            case 8:
                queryBuilder.appendWhere(PathColumns._ID + " = " + uri.getLastPathSegment());
                break;

            case 9:
                String searchTerm = Slugify.slugify(uri.getLastPathSegment());
                queryBuilder.appendWhere("norm_desc1 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                queryBuilder.appendWhere(" OR norm_desc2 LIKE ");
                queryBuilder.appendWhereEscapeString("%" + searchTerm + "%");
                break;
        }

        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Only codes 1 and 2 have MIME types; every other code, including NO_MATCH, returns null.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.examplemaker.tatry.junction";

            case 2:
                return "vnd.android.cursor.item/vnd.examplemaker.tatry.junction";

            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Data can only be read through this provider; insert, delete and update all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
