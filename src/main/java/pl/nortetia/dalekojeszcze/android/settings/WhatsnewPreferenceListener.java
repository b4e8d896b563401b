/*
 * Opens the what's-new screen from settings, passing the epoch, new Date(0), as its date argument,
 * and reports the click as handled.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.preference.Preference;

import java.util.Date;

import pl.nortetia.dalekojeszcze.android.whatsnew.WhatsnewActivity;

class WhatsnewPreferenceListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    WhatsnewPreferenceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        WhatsnewActivity.launch(settingsFragment.getActivity(), new Date(0));
        return true;
    }
}
