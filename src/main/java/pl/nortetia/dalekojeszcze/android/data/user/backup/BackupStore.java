/*
 * Copies the user's saved routes between the routes content provider and a Backup object. load
 * queries the name and serialized data of every row and turns each row into an Entry. save goes
 * the other way and inserts one row per entry. Each inserted row holds the re-serialized route
 * plus its ascent, descent, distance, grade and time as separate columns.
 */
package pl.nortetia.dalekojeszcze.android.data.user.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;

public class BackupStore {

    private Context context;

    public BackupStore(Context context) {
        this.context = context;
    }

    public Backup load() {
        Cursor cursor = context.getContentResolver().query(RoutesContract.CONTENT_URI, new String[]{"name", "data"}, null, null, null);

        Backup backup = new Backup();
        while (cursor.moveToNext()) {
            Entry entry = new Entry();
            entry.name = cursor.getString(cursor.getColumnIndex("name"));
            // Only name and data are read back here; the numeric columns that save writes are
            // taken again from the deserialized Route on the next save.
            entry.route = Route.deserialize(cursor.getString(cursor.getColumnIndex("data")));

            backup.entries.add(entry);
        }
        cursor.close();

        return backup;
    }

    public void save(Backup backup) {
        ContentResolver contentResolver = context.getContentResolver();

        for (Entry entry : backup.entries) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", entry.name);
            contentValues.put("data", Route.serialize(entry.route));
            contentValues.put("ascent", entry.route.ascent);
            contentValues.put("descent", entry.route.descent);
            contentValues.put("distance", entry.route.distance);
            contentValues.put("grade", entry.route.grade);
            contentValues.put("time", entry.route.time);

            // Every entry becomes a new insert; nothing here deletes or looks up existing rows
            // first.
            contentResolver.insert(RoutesContract.CONTENT_URI, contentValues);
        }
    }
}
