/*
 * Builds the disclaimer alert from an inflated layout with an HTML message and a do-not-show-again
 * checkbox; its positive button hands off to DisclaimerAcceptListener.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;

public class DisclaimerDialogFragment extends DialogFragment {
  /**
   * Package-private so DisclaimerAcceptListener can read the checkbox when the positive button is
   * clicked; it is set only in onCreateDialog.
   */
  CheckBox doNotShowAgainBox;
  private TextView disclaimerText;

  public static DialogFragment create() {
    return new DisclaimerDialogFragment();
  }
  
  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    View view = getActivity().getLayoutInflater().inflate(LayoutIds.dialog_fragment_disclaimer, null);
    doNotShowAgainBox = (CheckBox) view.findViewById(ViewIds.do_not_show_again_checkbox);
    disclaimerText = (TextView) view.findViewById(ViewIds.disclaimer_message);
    // Html.fromHtml turns the markup in the string resource into styled text.
    disclaimerText.setText(Html.fromHtml(getString(StringRes.disclaimer_message)));
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(StringRes.disclaimer_title));
    builder.setPositiveButton(StringRes.disclaimer_understand, new DisclaimerAcceptListener(this));
    // A null listener means cancel just dismisses the dialog, so no DisclaimerEvent is posted.
    builder.setNegativeButton(android.R.string.cancel, null);
    builder.setView(view);
    return builder.create(); 
  }
}
