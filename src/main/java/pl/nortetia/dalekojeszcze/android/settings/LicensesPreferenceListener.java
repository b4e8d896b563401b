/*
 * Opens the licenses screen from the settings list, starting it from the fragment's activity and
 * returning true so the click counts as handled.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.preference.Preference;

class LicensesPreferenceListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    LicensesPreferenceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        LicensesActivity.start(settingsFragment.getActivity());
        return true;
    }
}
