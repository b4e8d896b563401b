package pl.nortetia.dalekojeszcze.android.maps;

import android.content.DialogInterface;

class SplashCancelListener implements DialogInterface.OnCancelListener {

    final SplashFragment fragment;

    SplashCancelListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Guarded because getActivity() may return null here, in which case cancelling does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
