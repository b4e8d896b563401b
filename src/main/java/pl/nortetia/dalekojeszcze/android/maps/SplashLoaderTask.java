/*
 * Runs on the splash thread and polls every 250 ms until at least 2500 ms have passed and
 * AppGlobals is initialized. It then clears threadStarted and posts FragmentReadyEvent.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.os.SystemClock;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.AppGlobals;

class SplashLoaderTask implements Runnable {

    final SplashFragment fragment;

    SplashLoaderTask(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long start = SystemClock.elapsedRealtime();
        long waited;
        do {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            waited = SystemClock.elapsedRealtime() - start;
        } while ((waited < 2500) || !AppGlobals.isInitialized());
        fragment.threadStarted = false;
        EventBus.getDefault().post(new FragmentReadyEvent());
    }
}
