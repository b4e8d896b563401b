/*
 * Opens the app's SQLite database, shipped in the assets, through SQLiteAssetHelper, keeping one
 * helper per process. The app's version name serves as the database name and its version code as
 * the asset version.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import pl.nortetia.dalekojeszcze.android.DalekoJeszczeApplication;

public class DatabaseHelper extends SQLiteAssetHelper {
    private static DatabaseHelper instance;

    public static DatabaseHelper getInstance(DalekoJeszczeApplication application) {
        // Lazily created with no locking of its own; ProviderInitializer calls it while holding
        // AppGlobals.lock.
        if (instance == null) {
            instance = new DatabaseHelper(application, application.getVersionName(), application.getVersionCode(), application.isDebug());
        }
        return instance;
    }

    public DatabaseHelper(Context context, String databaseName, int assetVersion, boolean forceUpdate) {
        super(context, databaseName, null, assetVersion);
        // In debug builds every older database version is replaced by a fresh copy from the assets
        // rather than upgraded, while 0 forces no replacement. Example: version code 42 in a debug
        // build calls setForcedUpgrade(42).
        setForcedUpgrade(forceUpdate ? assetVersion : 0);
    }
}
