/*
 * Opens the local user data SQLite database and creates its single route table when the database
 * is first created.
 */
package pl.nortetia.dalekojeszcze.android.data.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDataDatabaseHelper extends SQLiteOpenHelper {
    private static int DATABASE_VERSION = 1;

    public UserDataDatabaseHelper(Context context) {
        super(context, "user_data", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Column names here must match the provider's projection map, since queries accept only
        // mapped columns.
        database.execSQL("CREATE TABLE route (_id INTEGER PRIMARY KEY AUTOINCREMENT, name STRING, time INTEGER, distance DOUBLE, ascent INTEGER, descent INTEGER, grade INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}
}
