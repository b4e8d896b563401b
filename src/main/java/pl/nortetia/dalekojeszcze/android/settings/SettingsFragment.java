/*
 * Builds the settings screen from the preferences XML, attaches a click listener to each action
 * preference and shows the package version under the build entry. Backup, licenses, terms and
 * what's-new act on their own. Restore is split in two: RestorePreferenceListener opens the file
 * picker, and onActivityResult here loads the picked file into BackupStore.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import java.io.IOException;

import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.XmlRes;
import pl.nortetia.dalekojeszcze.android.data.user.Data;
import pl.nortetia.dalekojeszcze.android.data.user.UserDataFile;
import pl.nortetia.dalekojeszcze.android.data.user.backup.BackupStore;

public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(XmlRes.preferences);

        // Each key must exist in the preferences XML, because findPreference returns null for a
        // missing key.
        findPreference("pref_backup").setOnPreferenceClickListener(new BackupPreferenceListener(this));
        findPreference("pref_restore").setOnPreferenceClickListener(new RestorePreferenceListener(this));
        findPreference("pref_licenses").setOnPreferenceClickListener(new LicensesPreferenceListener(this));
        findPreference("pref_terms").setOnPreferenceClickListener(new TermsPreferenceListener(this));
        findPreference("pref_whatsnew").setOnPreferenceClickListener(new WhatsnewPreferenceListener(this));

        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            // Name and code are joined with a dot, so versionName 1.2 with versionCode 15 shows as
            // 1.2.15 inside the pref_version text.
            String version = getString(StringRes.pref_version, packageInfo.versionName + "." + packageInfo.versionCode);
            findPreference("pref_build").setSummary(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the file picked for a restore is handled here.
        if (requestCode != 10201 || resultCode != Activity.RESULT_OK) {
            return;
        }

        Activity context = getActivity();
        // Only a picked file reaches this point, and its intent carries the file URI. The last
        // path segment is the bare file name, used in the error toast.
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();

        UserDataFile dataFile = new UserDataFile(context);

        try {
            Data backup = dataFile.read(uri);

            // A file with no backup section reads without error but changes nothing and shows no
            // toast.
            if (backup.backup != null) {
                BackupStore backupStore = new BackupStore(context);
                backupStore.save(backup.backup);

                Toast.makeText(context, StringRes.backup_restore_success, Toast.LENGTH_LONG).show();
            }

        } catch (IOException exception) {
            // An I/O failure while reading or saving is reported with the picked file's name.
            Toast.makeText(context, getString(StringRes.data_failed_handle_file, name), Toast.LENGTH_LONG).show();
        }
    }
}
