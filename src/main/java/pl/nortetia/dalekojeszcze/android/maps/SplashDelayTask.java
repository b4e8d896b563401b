/*
 * When run, posts FragmentReadyEvent; SplashFragment schedules it 1500 ms out once the globals are
 * already initialized.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import de.greenrobot.event.EventBus;

class SplashDelayTask implements Runnable {

    final SplashFragment fragment;

    SplashDelayTask(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new FragmentReadyEvent());
    }
}
