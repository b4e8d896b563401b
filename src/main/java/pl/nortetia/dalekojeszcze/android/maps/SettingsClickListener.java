/*
 * Opens SettingsActivity from the drawer's settings entry through its static start helper; unlike
 * the saved routes entry, it leaves the drawer open.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.view.View;

import pl.nortetia.dalekojeszcze.android.settings.SettingsActivity;

class SettingsClickListener implements View.OnClickListener {

    final MapDrawerFragment fragment;

    SettingsClickListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.start(fragment.getActivity());
    }
}
