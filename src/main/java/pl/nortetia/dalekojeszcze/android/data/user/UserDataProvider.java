/*
 * Exposes the user route table through a content provider that recognises two URI shapes: the
 * route collection and a single route addressed by numeric id. Queries go through a query builder
 * limited by a projection map. Inserts, deletes and updates act on the route table directly and
 * then notify observers of the URI. The database is opened once in onCreate and shared by every
 * later call.
 */
package pl.nortetia.dalekojeszcze.android.data.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UserDataProvider extends ContentProvider {
    public static String AUTHORITY = "pl.example.tatry.userdata";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    private SQLiteDatabase database;

    private static final UriMatcher URI_MATCHER;
    /**
     * Filled by initProjection with each allowed column mapped to itself; the query builder
     * rejects requested columns missing from it.
     */
    private static Map<String, String> PROJECTION_MAP = new HashMap<String, String>();

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        // Code 1 matches the collection, code 2 a single route; # matches digits only, so
        // routes/abc matches nothing and is rejected as unknown.
        URI_MATCHER.addURI(AUTHORITY, "routes", 1);
        URI_MATCHER.addURI(AUTHORITY, "routes/#", 2);
    }

    private void initProjection() {
        PROJECTION_MAP.put(RoutesContract._ID, RoutesContract._ID);
        PROJECTION_MAP.put("name", "name");
        PROJECTION_MAP.put("time", "time");
        PROJECTION_MAP.put("distance", "distance");
        PROJECTION_MAP.put("ascent", "ascent");
        PROJECTION_MAP.put("descent", "descent");
        PROJECTION_MAP.put("grade", "grade");
        PROJECTION_MAP.put("data", "data");
    }

    @Override
    public boolean onCreate() {
        // The first getWritableDatabase call on a new database runs the helper's onCreate, which
        // creates the route table.
        this.database = new UserDataDatabaseHelper(this.getContext()).getWritableDatabase();

        // Runs here so the projection map is filled before any query reaches queryRoutes.
        this.initProjection();

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                    String[] selectionArgs, String sortOrder) {
        int uriType = URI_MATCHER.match(uri);

        switch (uriType) {
            case 1:
            case 2:
                return this.queryRoutes(uriType, uri, projection, selection, selectionArgs, sortOrder);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor queryRoutes(int uriType, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("route");
        queryBuilder.setProjectionMap(PROJECTION_MAP);

        switch (uriType) {
            case 2:
                // The id from the last path segment goes into the builder's WHERE clause, which
                // the builder joins with AND to any caller selection.
                queryBuilder.appendWhere(RoutesContract._ID + " = " + uri.getLastPathSegment());
                break;
        }

        Cursor cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
        // Lets the returned cursor observe the notifyChange calls that insert, delete and update
        // make on matching URIs.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Stays null for URIs that match neither pattern.
        String result = null;

        switch (URI_MATCHER.match(uri)) {
            case 1:
                result = "vnd.android.cursor.dir/vnd.example.tatry.route";
                break;
            case 2:
                result = "vnd.android.cursor.item/vnd.example.tatry.route";
                break;
        }

        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                // Only the collection URI accepts inserts; the new row id is appended to the
                // routes URI, e.g. id 12 gives .../routes/12.
                long id = database.insert("route", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                return RoutesContract.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                // The collection URI passes the caller's selection unchanged, and a null selection
                // deletes every row.
                break;
            case 2:
                String stringId = uri.getLastPathSegment();
                // The id is prepended to any caller filter, e.g. routes/7 with "grade > 2" becomes
                // "_id = 7 AND (grade > 2)"; an empty selection leaves just "_id = 7".
                selection = RoutesContract._ID + " = " + stringId + (TextUtils.isEmpty(selection) ? "" : (" AND (" + selection + ")"));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        int result = this.database.delete("route", selection, selectionArgs);

        // Observers are notified even when no rows were deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                break;
            case 2:
                String stringId = uri.getLastPathSegment();
                // Scoped by id in the same way as delete, so a single-route URI can change only
                // that row.
                selection = RoutesContract._ID + " = " + stringId +
                (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        int result = database.update("route", values, selection, selectionArgs);

        // Observers are notified regardless of the returned count, as in delete.
        getContext().getContentResolver().notifyChange(uri, null);

        return result;
    }
}
