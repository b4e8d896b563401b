/*
 * Exercises the settings screen. The first test stores one route straight through the routes
 * provider, opens settings from the map drawer, writes a backup file into external storage,
 * empties the routes table and restores it. It then follows the licenses, terms and what's new
 * entries. The helpers chain together: click finds a preference row by key and taps it, start
 * takes the activity that tap launched and opens it, and restore drives the file picker and hands
 * its result back to settings through the Robolectric shadow. Every test ends with
 * AppStart.closeAll.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.AppStart;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;
import pl.nortetia.dalekojeszcze.android.whatsnew.WhatsnewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the map drawer: backup and restore of the saved routes (the backup file's round
 * trip), the restore file picker, the licenses, terms and what's new pages and the build version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * The picker's first listing shows the files created here, and the backup file is read back
     * from here by its name.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    @After
    public void leave() {
        AppStart.closeAll();
    }

    @Test
    public void backupAndRestoreTheSavedRoutes() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("terms", true).commit();
        Activity map = AppStart.startLauncher().get();
        // The same time, distance and ascent go into saveRoute's columns; the serialized route is
        // kept in the data column.
        Route route = new Route();
        route.time = 95;
        route.distance = 4.2;
        route.ascent = 884;
        route.mode = Trails.Weight.TIME;
        route.input.add(Uri.withAppendedPath(JunctionColumns.contentUri, "1"));
        route.input.add(Uri.withAppendedPath(JunctionColumns.contentUri, "5"));
        saveRoute("Giewont", Route.serialize(route));

        map.findViewById(ViewIds.drawer_settings).performClick();
        Activity settings = start(map, SettingsActivity.class);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Version 1.0.1", fragment.findPreference("pref_build").getSummary());

        // Taken before the click, so the name check below can accept either side of a day
        // boundary.
        Date before = new Date();
        click(settings, "pref_backup");
        // The file is named by the day, which may turn over during the click.
        String name = ShadowToast.getTextOfLatestToast().replace("Routes saved to ", "");
        // A click just before midnight may name the file after either day, so both day names are
        // accepted.
        assertTrue(name, name.equals(backupName(before)) || name.equals(backupName(new Date())));
        // The backup is read as UTF-8 JSON: appVersion at the top, and the routes under
        // backup.entries, the first one named Giewont.
        JSONObject file = new JSONObject(FileUtils.readFileToString(new File(storage, name), "UTF-8"));
        assertEquals(1, file.getInt("appVersion"));
        assertEquals("Giewont", file.getJSONObject("backup").getJSONArray("entries").getJSONObject(0).getString("name"));

        // A null selection deletes every row, so any route found afterwards was added by the
        // restore.
        settings.getContentResolver().delete(RoutesContract.CONTENT_URI, null, null);
        restore(settings, name, false);
        assertEquals("Routes restored", ShadowToast.getTextOfLatestToast());
        // savedRoutes joins name, time and data with spaces, so this checks that all three survive
        // the round trip unchanged.
        assertEquals(Arrays.asList("Giewont 95 " + Route.serialize(route)), savedRoutes());

        click(settings, "pref_licenses");
        WebView licenses = (WebView) start(settings, LicensesActivity.class).findViewById(ViewIds.licenses);
        // The pages are checked through the text last passed to each WebView's loadData.
        assertTrue(shadowOf(licenses).getLastLoadData().data.contains("uses these libraries"));
        click(settings, "pref_terms");
        WebView terms = (WebView) start(settings, TermsActivity.class).findViewById(ViewIds.terms);
        assertTrue(shadowOf(terms).getLastLoadData().data.contains("Terms of use"));
        click(settings, "pref_whatsnew");
        // What's new is only checked through its intent: the activity class and a threshold of new
        // Date(0), the epoch.
        Intent whatsnew = shadowOf(settings).getNextStartedActivity();
        assertEquals(WhatsnewActivity.class.getName(), whatsnew.getComponent().getClassName());
        assertEquals(new Date(0), whatsnew.getSerializableExtra("KEY_THRESHOLD_DATE"));
    }

    @Test
    public void filePickerBrowsesFoldersAndShowsOnlyBackupFiles() throws Exception {
        // The root holds a backup file, a text file and the trips folder; trips holds the old
        // folder, a backup file and a JSON file. Each listing should show only "..", folders and
        // .djroutes files.
        new File(storage, "trips/old").mkdirs();
        new File(storage, "backup20150101.djroutes").createNewFile();
        new File(storage, "notes.txt").createNewFile();
        new File(storage, "trips/tatry.djroutes").createNewFile();
        new File(storage, "trips/tatry.json").createNewFile();
        // Settings is opened without the launcher here, so the providers are created first.
        AppStart.createProviders();
        Activity settings = AppStart.open(SettingsActivity.class, null);
        click(settings, "pref_restore");
        Activity picker = start(settings, FilePickerActivity.class);
        ListView files = (ListView) picker.findViewById(ViewIds.filePickerList);
        assertEquals(set("..", "backup20150101.djroutes", "trips"), new HashSet<>(names(files)));

        int trips = names(files).indexOf("trips");
        // Tapping a folder moves into it; the main looper is idled so the new listing is in place
        // before the list is looked up again.
        files.performItemClick(null, trips, trips);
        ShadowLooper.idleMainLooper();
        files = (ListView) picker.findViewById(ViewIds.filePickerList);
        assertEquals(set("..", "old", "tatry.djroutes"), new HashSet<>(names(files)));
        // Entering a folder keeps the picker open, while tapping a file finishes it, as restore
        // asserts.
        assertFalse(picker.isFinishing());
        // Turning the device keeps the folder the user browsed into.
        picker = AppStart.recreate(picker);
        files = (ListView) picker.findViewById(ViewIds.filePickerList);
        assertEquals(set("..", "old", "tatry.djroutes"), new HashSet<>(names(files)));
    }

    @Test
    public void restoreOfABadFileAddsNothing() throws Exception {
        AppStart.createProviders();
        Activity settings = AppStart.open(SettingsActivity.class, null);
        // No backup part: nothing is stored and nothing is said.
        FileUtils.writeStringToFile(new File(storage, "empty.djroutes"), "{\"dataVersion\":1,\"appVersion\":1}", "UTF-8");
        restore(settings, "empty.djroutes", false);
        assertNull(ShadowToast.getLatestToast());
        // The picked file is gone before it is read.
        new File(storage, "gone.djroutes").createNewFile();
        // Deleted after the listing, so the picker still offers the file but reading it fails.
        restore(settings, "gone.djroutes", true);
        assertEquals("Cannot read the file gone.djroutes", ShadowToast.getTextOfLatestToast());
        // Neither attempt stored a route; this test never saved one.
        assertEquals(Collections.emptyList(), savedRoutes());
    }

    /** Picks the file in the restore file picker (deleted after the listing if gone) and hands the result back. */
    private void restore(Activity settings, String fileName, boolean gone) {
        click(settings, "pref_restore");
        // The picker is opened with the intent settings started for a result, so its answer can be
        // routed back.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        Activity picker = AppStart.open(FilePickerActivity.class, pick.intent);
        ListView files = (ListView) picker.findViewById(ViewIds.filePickerList);
        int position = names(files).indexOf(fileName);
        if (gone) {
            new File(storage, fileName).delete();
        }
        files.performItemClick(null, position, position);
        // Tapping a file finishes the picker with its result set.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to settings, as the return from the picker
        // would.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String backupName(Date day) {
        // Locale.US keeps the eight digits of year, month and day in ASCII, giving "backup" plus
        // those digits plus ".djroutes".
        return "backup" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(day) + ".djroutes";
    }

    /** Taps the preference's row in the settings list. */
    private static void click(Activity settings, String key) {
        // Searches the adapter for the Preference with this key and taps its row; an unknown key
        // fails with an AssertionError carrying the key.
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(key);
    }

    private static Activity start(Activity from, Class<? extends Activity> screen) {
        // Takes the activity the last tap started, checks its class and opens it with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return AppStart.open(screen, intent);
    }

    private static List<String> names(ListView files) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            names.add(((FileEntry) files.getAdapter().getItem(i)).name);
        }
        return names;
    }

    private static HashSet<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    /** Stores a route the way the save route dialog does. */
    private static void saveRoute(String name, String data) {
        // Descent and grade are set to 0; the other values match the route serialized in the first
        // test.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", 95);
        values.put("distance", 4.2);
        values.put("ascent", 884);
        values.put("descent", 0);
        values.put("grade", 0);
        values.put("data", data);
        RuntimeEnvironment.getApplication().getContentResolver().insert(RoutesContract.CONTENT_URI, values);
    }

    private static List<String> savedRoutes() {
        List<String> routes = new ArrayList<>();
        // The columns are read by position, in the order name, time, data.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                RoutesContract.CONTENT_URI, new String[]{"name", "time", "data"}, null, null, null);
        while (cursor.moveToNext()) {
            routes.add(cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getString(2));
        }
        cursor.close();
        return routes;
    }
}
