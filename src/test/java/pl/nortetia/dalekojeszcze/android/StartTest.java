/*
 * Exercises how the app starts: the launcher on a cold start, the splash while the trail data
 * loads, then the map, the terms dialog being accepted or declined, and when the donate prompt
 * appears. The tests share the default preferences, the AppGlobals lock and initialized flag, and
 * BillingClient's purchase flag. Each test seeds the preferences before opening an activity.
 * leave() clears the purchase flag and closes every opened activity so the next test starts clean.
 * coldStart() is the only path here that forces the splash to show before the map.
 */
package pl.nortetia.dalekojeszcze.android;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import pl.nortetia.dalekojeszcze.android.billing.BillingClient;
import pl.nortetia.dalekojeszcze.android.maps.MapActivity;
import pl.nortetia.dalekojeszcze.android.maps.SplashFragment;
import pl.nortetia.dalekojeszcze.android.settings.TermsDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher, the data load behind the splash, the terms dialog, the donate prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The default preferences the app reads and writes; tests set "terms" and the donate keys here
     * before opening the launcher.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void leave() {
        // Undoes the silver purchase that donatePromptStaysAwayWhenATierIsBought sets, so later
        // tests see no tier bought.
        BillingClient.setPurchased("donate_silver", false);
        AppStart.closeAll();
    }

    /**
     * Starts the launcher before the trail data is loaded, as on a cold start (the test JVM keeps the
     * data of earlier tests, so it is marked unloaded and the application's load is run again).
     */
    private FragmentActivity coldStart() throws Exception {
        // The content providers are registered before the launcher opens, as the activity and the
        // load query them.
        AppStart.createProviders();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FragmentActivity activity;
        // The flag is cleared and the activity opened under the same lock, so any load that takes
        // this lock cannot mark the data loaded in between; the activity therefore starts on the
        // splash.
        synchronized (AppGlobals.lock) {
            AppGlobals.initialized = false;
            activity = AppStart.open(MapActivity.class, launch);
        }
        assertTrue(AppStart.shown(activity, ViewIds.container) instanceof SplashFragment);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.splash_progress).getVisibility());
        // Running the application's onCreate again starts the load; waitForMap returns once the
        // map has replaced the splash.
        app.onCreate();
        AppStart.waitForMap(activity);
        return activity;
    }

    @Test
    public void firstStartShowsSplashThenMapTermsAndDonatePrompt() throws Exception {
        // The last request is stored as eight days before now, which makes this start eligible for
        // the prompt.
        prefs.edit().putLong("last_donate_request", System.currentTimeMillis() - 8 * 86400000L).commit();
        FragmentActivity activity = coldStart();
        FragmentManager fm = activity.getSupportFragmentManager();

        assertNotNull(AppStart.shown(activity, ViewIds.map_container));
        assertNotNull(AppStart.shown(activity, ViewIds.map_panel_container));
        assertNotNull(AppGlobals.getInstance().getStore().getJunction(5));
        // No tier bought and over a week since the last request: the prompt shows, and is counted.
        assertTrue(((TermsDialogFragment) fm.findFragmentByTag("TERMS_DIALOG")).getDialog().isShowing());
        assertTrue(fm.findFragmentByTag("DONATE_DIALOG").isAdded());
        assertEquals(1, prefs.getInt("donate_request_count", 0));
        // A first start only records the feed date, so what's new does not open.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Accepting stores terms=true and removes the dialog fragment, while the activity stays
        // open.
        TermsDialogFragment terms = (TermsDialogFragment) fm.findFragmentByTag("TERMS_DIALOG");
        ((AlertDialog) terms.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's dismissal and fragment removal are posted to the main looper, so it is run
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("terms", false));
        assertNull(fm.findFragmentByTag("TERMS_DIALOG"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splashDestroyedWhileLoadingOpensTheMapWhenRestoredAfterTheLoad() throws Exception {
        // Terms are stored as accepted, so no terms dialog gets in the way of the restore.
        prefs.edit().putBoolean("terms", true).commit();
        AppStart.createProviders();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MapActivity> first = Robolectric.buildActivity(MapActivity.class, launch);
        synchronized (AppGlobals.lock) {
            AppGlobals.initialized = false;
            // setup() creates, starts and resumes the activity while the data is unloaded, so it
            // is on the splash.
            first.setup();
        }
        Bundle state = new Bundle();
        // The activity is destroyed during the load with its state saved; the load then finishes,
        // and the activity restored from that bundle must still reach the map for waitForMap to
        // return.
        first.pause().stop().saveInstanceState(state).destroy();
        app.onCreate();
        AppStart.waitForMap(AppStart.restore(MapActivity.class, launch, state));
    }

    @Test
    public void donatePromptStaysAwayWhenATierIsBought() throws Exception {
        // A last request at 1 ms after the epoch is long past, so only the purchase can keep the
        // prompt away; the value still being 1 afterwards shows no new request was recorded.
        prefs.edit().putLong("last_donate_request", 1).putBoolean("terms", true).commit();
        BillingClient.setPurchased("donate_silver", true);
        FragmentActivity activity = coldStart();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DONATE_DIALOG"));
        assertEquals(1, prefs.getLong("last_donate_request", 0));
    }

    @Test
    public void declineOfTermsLeavesToHomeScreen() throws Exception {
        // No terms are stored, so the launcher opens with the terms dialog.
        FragmentActivity activity = AppStart.startLauncher().get();
        TermsDialogFragment terms = (TermsDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TERMS_DIALOG");
        ((AlertDialog) terms.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Declining finishes the activity and starts the home screen, and terms stay unset.
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(prefs.getBoolean("terms", false));
    }
}
