package pl.nortetia.dalekojeszcze.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.nortetia.dalekojeszcze.android.maps.MapDrawerFragment;

/**
 * Starts the app as Android does, in Robolectric: the manifest's content providers first, then the
 * launcher activity, whose splash stays until the trail data has loaded in the background.
 * Activities started here are ended by closeAll, so none stays registered with the event bus
 * into the next test.
 */
public final class AppStart {

    /** The threads the app starts: the trail data load, the trail provider's set-up, the splash. */
    private static final List<String> STARTUP_THREADS =
            Arrays.asList("application initialization", "provider initialization", "splash screen");

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppStart() {
    }

    /**
     * Creates the manifest's content providers, as Android does when the app starts, and waits
     * until the application and the trail provider have loaded the data on their threads (each
     * test's application loads it again, and a query meets no half-loaded store then).
     */
    public static void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        waitFor(AppStart::startedUp);
    }

    /** Whether none of the app's start-up threads is still running. */
    private static boolean startedUp() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (STARTUP_THREADS.contains(thread.getName())) {
                return false;
            }
        }
        return true;
    }

    /** Starts the launcher activity and waits until the map screen replaces the splash. */
    public static ActivityController<? extends FragmentActivity> startLauncher() throws Exception {
        createProviders();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends FragmentActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        ActivityController<? extends FragmentActivity> controller =
                track(Robolectric.buildActivity(launcher, intent));
        waitForMap(controller.get());
        return controller;
    }

    /** Waits until the map screen replaces the splash and the splash's thread has ended. */
    public static void waitForMap(FragmentActivity activity) throws Exception {
        waitFor(() -> shown(activity, ViewIds.container) instanceof MapDrawerFragment && startedUp());
    }

    /** Starts the activity for the intent, as Android does; closeAll ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return track(Robolectric.buildActivity(type, intent)).get();
    }

    /**
     * Once the start-up threads have ended, brings back an activity that Android destroyed in the
     * background, from the state it saved; closeAll ends it.
     */
    public static <T extends Activity> T restore(Class<T> type, Intent intent, Bundle state) throws Exception {
        waitFor(AppStart::startedUp);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup(state).get();
    }

    /** Recreates a started activity as Android does when the device turns; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("Not started here: " + activity);
    }

    /** Runs the controller's activity up to resumed and keeps it for closeAll. */
    private static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup();
    }

    /** Ends the activities started here, newest first, whatever state each is in. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
    }

    /** Runs the main looper, with the clock going on, until the condition holds (a minute at most). */
    public static void waitFor(Condition condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("Not reached within a minute");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The fragment shown in the given container. */
    public static Fragment shown(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
