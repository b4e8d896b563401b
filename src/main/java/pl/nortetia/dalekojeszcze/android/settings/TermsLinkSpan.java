/*
 * Makes a link in the terms dialog's message open the full terms screen from the dialog's
 * activity, without dismissing the dialog.
 */
package pl.nortetia.dalekojeszcze.android.settings;

import android.text.style.ClickableSpan;
import android.view.View;

public class TermsLinkSpan extends ClickableSpan {

    final TermsDialogFragment dialog;

    public TermsLinkSpan(TermsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TermsActivity.start(dialog.getActivity());
    }
}
