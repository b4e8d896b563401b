/*
 * Writes a backup file when the backup preference is clicked. It builds a Data record from the
 * application's version code, the installed package's version code and whatever BackupStore loads.
 * UserDataFile then writes that record to a dated file in the root of external storage. Either
 * failure, an I/O error or the package not being found, ends in the same failure toast, and
 * nothing is rethrown.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.nortetia.dalekojeszcze.android.DalekoJeszczeApplication;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.data.user.Data;
import pl.nortetia.dalekojeszcze.android.data.user.UserDataFile;
import pl.nortetia.dalekojeszcze.android.data.user.backup.BackupStore;

class BackupPreferenceListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settingsFragment;

    BackupPreferenceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            Context context = preference.getContext();
            UserDataFile dataFile = new UserDataFile(preference.getContext());
            BackupStore backupStore = new BackupStore(preference.getContext());

            Data data = new Data();
            data.dataVersion = ((DalekoJeszczeApplication) context.getApplicationContext()).getVersionCode();
            data.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            data.backup = backupStore.load();

            // The name is "backup", then the current day as eight digits in year-month-day order,
            // then the extension from resources. Locale.US keeps the digits plain ASCII. Two
            // backups on the same day get the same file name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            String ext = settingsFragment.getString(StringRes.app_file_extension);
            String fileName = String.format("backup%s.%s", dateFormat.format(new Date()), ext);
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));

            dataFile.write(uri, data);

            String success = settingsFragment.getString(StringRes.pref_backup_success_toast, fileName);
            Toast.makeText(preference.getContext(), success, Toast.LENGTH_LONG).show();

        } catch (IOException | PackageManager.NameNotFoundException e) {
            Toast.makeText(preference.getContext(), StringRes.pref_backup_failed_toast, Toast.LENGTH_LONG).show();
        }

        // Returning true marks the click as handled, whether the backup succeeded or failed.
        return true;
    }
}
