/*
 * Decides when to ask for a donation and shows the asking dialog. maybeShow reads two shared
 * preference values, the time of the last request and the number of dialogs shown, and calls
 * showDialog once enough time has passed. showDialog updates both values. The positive button
 * opens the donation screen.
 */
package pl.nortetia.dalekojeszcze.android.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

import pl.nortetia.dalekojeszcze.android.StringRes;

public class DonateDialogFragment extends DialogFragment {

	/**
	 * Intervals in milliseconds, matching Date.getTime(). WEEK is 604,800,000, FORTNIGHT is
	 * 1,209,600,000 and MONTH, a fixed 30 days, is 2,592,000,000.
	 */
	private static final long WEEK = 1000L * 60 * 60 * 24 * 7;
	private static final long FORTNIGHT = WEEK * 2;
	private static final long MONTH = 1000L * 60 * 60 * 24 * 30;

	/**
	 * Returns 0 when nothing has been saved yet, which maybeShow treats as the first call.
	 */
	private static long getLastRequestTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"last_donate_request", 0);
	}

	private static void saveLastRequestTime(Context context) {
		long now = new Date().getTime();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("last_donate_request", now).commit();
	}

	private static int getRequestCount(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"donate_request_count", 0);
	}

	private static void incrementRequestCount(Context context) {
		int count = getRequestCount(context);
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("donate_request_count", count + 1).commit();
	}

	/**
	 * The wait grows with the shown count: a week while the count is under 3, a fortnight from 3
	 * to 8, and a month from 9 on. For example, a count of 2 with the last request 8 days ago
	 * shows the dialog and raises the count to 3, so the next dialog needs more than 14 days.
	 */
	public static void maybeShow(Context context, FragmentManager manager) {
		long lastRequestTime = getLastRequestTime(context);
		// The first call only records the time, so the earliest dialog comes more than a week
		// later.
		if (lastRequestTime == 0) {
			// first request
			saveLastRequestTime(context);
		} else {
			long now = new Date().getTime();
			int count = getRequestCount(context);
			long delta = now - lastRequestTime;
			if (count < 3) {
				if (delta > WEEK)
					showDialog(context, manager);
			} else if (count < 9) {
				if (delta > FORTNIGHT)
					showDialog(context, manager);
			} else {
				if (delta > MONTH)
					showDialog(context, manager);
			}
		}
	}

	private static void showDialog(Context context, FragmentManager manager) {
		// An existing dialog under DIALOG_TAG blocks a second one, and then neither the time nor
		// the count changes.
		Fragment prev = manager.findFragmentByTag(DonateDialogFragment.DIALOG_TAG);
		if (prev == null) {
			saveLastRequestTime(context);
			incrementRequestCount(context);
			DonateDialogFragment fragment = DonateDialogFragment.newInstance();
			fragment.show(manager, DonateDialogFragment.DIALOG_TAG);
		}
	}

	static final String DIALOG_TAG = "DONATE_DIALOG";

	public static DonateDialogFragment newInstance() {
		return new DonateDialogFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(StringRes.donate_dialog_title)
				.setPositiveButton(StringRes.donate_dialog_positive,
						new OpenDonateListener(this))
				.setNegativeButton(StringRes.donate_dialog_negative,
						new DismissClickListener(this))
				.setMessage(StringRes.donate_dialog_message).create();
	}
}
