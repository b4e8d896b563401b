package pl.nortetia.dalekojeszcze.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import pl.nortetia.dalekojeszcze.android.maps.MapDrawerFragment;

/**
 * Starts the app as Android does, in Robolectric: the manifest's content providers first, then the
 * launcher activity, whose splash stays until the trail data has loaded in the background.
 */
public final class AppStart {

    private AppStart() {
    }

    /** Creates the manifest's content providers, as Android does when the app starts. */
    public static void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /** Starts the launcher activity and waits until the map screen replaces the splash. */
    public static ActivityController<? extends FragmentActivity> startLauncher() throws Exception {
        createProviders();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends FragmentActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        ActivityController<? extends FragmentActivity> controller =
                Robolectric.buildActivity(launcher, intent).setup();
        waitFor(() -> controller.get().getSupportFragmentManager()
                .findFragmentById(ViewIds.container) instanceof MapDrawerFragment);
        return controller;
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
