/*
 * Decides at start-up whether to show the what's-new screen and stores the newest release-note
 * date already shown in default shared preferences. showIfNeeded compares that stored date with
 * the bundled one. If the bundle is newer, it launches this activity with a threshold, which
 * travels as an intent extra to the fragment that filters pages.
 */
package pl.nortetia.dalekojeszcze.android.whatsnew;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.nortetia.dalekojeszcze.android.FragmentContainerActivity;
import pl.nortetia.dalekojeszcze.android.settings.TermsDialogFragment;

public class WhatsnewActivity extends FragmentContainerActivity {

    /**
     * Stored dates keep only the day, so a saved date reads back as midnight of that day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public static Date getDisplayedDate(Context context) throws ParseException {
        String dateString = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_DISPLAYED_DATE", null);
        return dateString != null ? dateFormat.parse(dateString) : null;
    }

    public static void saveDates(Context context, Date thresholdDate, Date displayedDate) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_THRESHOLD_DATE", dateFormat.format(thresholdDate)).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("KEY_DISPLAYED_DATE", dateFormat.format(displayedDate)).commit();
    }

    public static void showIfNeeded(Context context) {
        Whatsnew whatsnew = Whatsnew.deserialize(context);
        try {
            Date displayedDate = getDisplayedDate(context);
            // No stored date means a first run. With terms already accepted, every page is shown
            // from the epoch on; otherwise nothing is shown and the current bundle counts as seen.
            if (displayedDate == null) {
                if (TermsDialogFragment.isTermsAccepted(context)) {
                    saveDates(context, new Date(0), whatsnew.getDate());
                    launch(context, new Date(0));
                } else {
                    saveDates(context, whatsnew.getDate(), whatsnew.getDate());
                }
            } else if ((displayedDate.getTime() < whatsnew.getDate().getTime())) {
                saveDates(context, displayedDate, whatsnew.getDate());
                launch(context, displayedDate);
            }
        } catch (ParseException e) {
            // An unparsable stored date is only logged, and nothing is shown.
            e.printStackTrace();
        }
    }

    public static void launch(Context context, Date date) {
        Intent intent = new Intent(context, WhatsnewActivity.class);
        intent.putExtra("KEY_THRESHOLD_DATE", date);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return WhatsnewFragment.newInstance((Date) getIntent().getSerializableExtra("KEY_THRESHOLD_DATE"));
    }
}
