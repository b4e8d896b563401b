/*
 * Starts the restore flow from settings by opening the file picker for a result.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.content.Intent;
import android.preference.Preference;

class RestorePreferenceListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    RestorePreferenceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The picked file comes back in SettingsFragment.onActivityResult.
        Intent intent = new Intent(settingsFragment.getActivity(), FilePickerActivity.class);
        // 10201 must equal the code onActivityResult checks, or the picked file is ignored.
        // Starting from the fragment rather than its activity routes the result to the fragment.
        settingsFragment.startActivityForResult(intent, 10201);

        return true;
    }
}
