/*
 * Shows a splash progress view while the app globals load, then signals readiness by posting
 * FragmentReadyEvent. Each resume first checks Google Play services and shows their error dialog
 * on failure. Otherwise it either starts SplashLoaderTask on a background thread or, if the
 * globals are already initialized, schedules SplashDelayTask 1500 ms later. The static
 * threadStarted flag, shared with the loader, keeps a second loader from starting.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class SplashFragment extends Fragment {

    /**
     * True while the loader thread of this process runs. It is saved with the instance state, and
     * a recreated fragment keeps it only while that thread still runs, so it neither starts a
     * second thread nor waits for one that has ended.
     */
    static boolean threadStarted;
    private View splashProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_splash, container, false);
        splashProgress = view.findViewById(ViewIds.splash_progress);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The &= lets a saved value only clear the flag, never set it: a saved true with a
            // static false, as after the loader ended, stays false.
            threadStarted &= savedInstanceState.getBoolean("thread started", false);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (status != ConnectionResult.SUCCESS) {
            // Cancelling the error dialog finishes the host activity through SplashCancelListener.
            GooglePlayServicesUtil.showErrorDialogFragment(
                    status, getActivity(), 12345, new SplashCancelListener(this));
        } else {
            startSplash();
        }
    }

    private void startSplash() {
        showProgress();
        if (!threadStarted) {
            if (!AppGlobals.isInitialized()) {
                threadStarted = true;
                new Thread(new SplashLoaderTask(this), "splash screen").start();
            } else {
                // This path leaves threadStarted false, so each resume with initialized globals
                // schedules another delayed post.
                new Handler().postDelayed(new SplashDelayTask(this), 1500);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("thread started", threadStarted);
        super.onSaveInstanceState(outState);
    }

    private void showProgress() {
        splashProgress.setVisibility(View.VISIBLE);
    }
}
