/*
 * Intercepts taps on the location toggle so that turning it on can first show a disclaimer dialog.
 * MapDrawerFragment checks the toggle later, when it receives the DisclaimerEvent.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.SharedPreferences;
import android.view.View;

class LocationToggleClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;
    final SharedPreferences preferences;

    LocationToggleClickListener(MapDrawerFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        boolean displayDisclaimer =
            preferences.getBoolean("KEY_DISPLAY_DISCLAIMER", true);
        // Only the off-to-on move is gated, and only while the preference is true or absent;
        // turning the toggle off always flips it directly.
        if (displayDisclaimer && !fragment.locationToggle.isChecked()) {
            DisclaimerDialogFragment.create().show(
                fragment.getActivity().getSupportFragmentManager(), "disclaimer_tag");
        } else {
            fragment.locationToggle.setChecked(!fragment.locationToggle.isChecked());
        }
    }
}
