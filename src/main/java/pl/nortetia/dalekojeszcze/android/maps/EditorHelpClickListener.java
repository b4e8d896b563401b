/*
 * On click, shows the editor help as a titled alert dialog with a single OK button, its message
 * being the help string parsed as HTML.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import pl.nortetia.dalekojeszcze.android.StringRes;

class EditorHelpClickListener implements View.OnClickListener {
    final DirectionsFragment owner;

    EditorHelpClickListener(DirectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        // HtmlImageGetter turns the image sources named in the help text into button drawables;
        // the null tag handler leaves unknown tags unhandled.
        builder.setMessage(Html.fromHtml(owner.getString(StringRes.editor_help_message), new HtmlImageGetter(owner), null));
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setTitle(StringRes.editor_help);
        builder.show();
    }
}
