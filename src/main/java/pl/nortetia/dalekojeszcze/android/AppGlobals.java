package pl.nortetia.dalekojeszcze.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.android.data.DatabaseHelper;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.maps.JunctionGrid;

/**
 * Application wide globals and initialization scheme
 */
public class AppGlobals {

    public static final Object lock = new Object();
    static AppGlobals instance;
    static boolean initialized = false;
    DatabaseHelper dataStore;
    JunctionGrid junctionGrid;
    int labelSetting;
    WarningTextSource settings;
    String dataDirectory;
    private Trails trails = new Trails();
    private ItemStore store = new ItemStore();

    /**
     * Gets singleton instance
     *
     * @return the instance or null if not ready
     */
    public static AppGlobals getInstance() {
        // Reads under lock so a caller sees the instance once another thread sets it. The result
        // is null until then.
        synchronized (lock) {
            return instance;
        }
    }

    /**
     * Tests if system was initialized and is ready
     *
     * @return true if initialized
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Starts initialization of the system on a background thread
     *
     * @param context Android context
     * @param dataProvider used to get parameters from app module
     */
    public static void initialize(Context context, DataProvider dataProvider) {
        // Returns at once. Callers must check isInitialized or getInstance, because each call
        // starts a new thread.
        new Thread(new DataLoadTask(dataProvider), "application initialization").start();
    }

    public Trails getTrails() {
        return trails;
    }

    public ItemStore getStore() {
        return store;
    }

    public JunctionGrid getJunctionGrid() {
        return junctionGrid;
    }

    public int getLabelSetting() {
        return labelSetting;
    }

    /**
     * String.format is used without a locale.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int minutes) {
        // Durations over 25 minutes round to the nearest 5, with remainders 3 and 4 rounding up.
        // 62 gives "1:00", 63 gives "1:05", and 7 stays "0:07".
        if (minutes > 25) {
            minutes = 5 * (minutes / 5 + (minutes % 5 < 3 ? 0 : 1));
        }
        int hours = minutes / 60;
        minutes %= 60;
        return String.format("%d:%02d", hours, minutes);
    }

    public static int roundMinutes(int minutes) {
        // The same rounding as formatDuration, but applied to every value: 12 gives 10 and 13
        // gives 15.
        return 5 * (minutes / 5 + (minutes % 5 < 3 ? 0 : 1));
    }

    public static void showBlockedToast(Context context) {
        Toast.makeText(context, StringRes.path_click_blocked, Toast.LENGTH_SHORT).show();
    }

    public String getDataDirectory() {
        return dataDirectory;
    }

    public WarningTextSource getSettings() {
        return settings;
    }
}
