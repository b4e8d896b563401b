/*
 * Asks the user to accept the terms in a dialog that cannot be cancelled, and remembers acceptance
 * as the boolean "terms" in the default shared preferences. showIfNotAccepted shows it only while
 * that flag is false and no dialog is attached under TERMS_DIALOG. Accept sets the flag through
 * acceptTerms, and Decline finishes the activity and goes home. Links inside the message open the
 * full terms screen through TermsLinkSpan.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class TermsDialogFragment extends DialogFragment {

    public static boolean isTermsAccepted(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key reads as false, so a fresh install counts as not accepted.
        return sharedPreferences.getBoolean("terms", false);
    }

    public static void acceptTerms(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the flag is stored before the dialog is dismissed.
        sharedPreferences.edit().putBoolean("terms", true).commit();
    }

    public static void showIfNotAccepted(Context context, FragmentManager manager) {
        // The tag check stops a second dialog from being stacked when this is called again, for
        // instance after recreation restores the first one.
        if (isTermsAccepted(context) || manager.findFragmentByTag("TERMS_DIALOG") != null) {
            return;
        }

        DialogFragment dialog = newInstance();
        // With cancelling turned off, neither back nor an outside touch dismisses the dialog; only
        // its two buttons close it.
        dialog.setCancelable(false);
        dialog.show(manager, "TERMS_DIALOG");
    }

    public static TermsDialogFragment newInstance() {
        return new TermsDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(StringRes.terms_dialog_title)
                .setPositiveButton(StringRes.terms_dialog_accept, new AcceptClickListener(this))
                .setNegativeButton(StringRes.terms_dialog_decline, new DeclineClickListener(this))
                .setView(createMessageView())
                .setCancelable(false)
                .create();
    }

    private View createMessageView() {
        View view = getActivity().getLayoutInflater().inflate(LayoutIds.terms_dialog, null);
        TextView text = (TextView) view.findViewById(ViewIds.terms_dialog_text);
        Spanned html = Html.fromHtml(getResources().getString(StringRes.terms_dialog_message));
        SpannableStringBuilder links = new SpannableStringBuilder(html);
        // Every URL span from the HTML message is replaced, so each link's target is ignored and
        // all links open the terms screen.
        URLSpan[] urls = links.getSpans(0, html.length(), URLSpan.class);

        for (URLSpan span : urls) {
            linkifySpan(links, span);
        }

        text.setText(links);
        // LinkMovementMethod is what lets the clickable spans react to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    // Replaces a URL span with one that opens the terms screen.
    protected void linkifySpan(SpannableStringBuilder builder, URLSpan urlSpan) {
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        int flags = builder.getSpanFlags(urlSpan);
        ClickableSpan click = new TermsLinkSpan(this);
        builder.setSpan(click, start, end, flags);
        builder.removeSpan(urlSpan);
    }

    /**
     * Starts the home screen in a new task; the decline button calls this after finishing the
     * activity.
     */
    final void goHome() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
