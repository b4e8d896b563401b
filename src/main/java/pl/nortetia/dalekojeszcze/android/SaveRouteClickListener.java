/*
 * Saves the route when the dialog's positive button is pressed. It reads the typed name and the
 * route from SaveRouteDialogFragment, then inserts one row through the content resolver at
 * RoutesContract.CONTENT_URI.
 */
package pl.nortetia.dalekojeszcze.android;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.text.TextUtils;

import pl.nortetia.dalekojeszcze.android.data.user.RoutesContract;

class SaveRouteClickListener implements DialogInterface.OnClickListener {

	final SaveRouteDialogFragment dialog;

	SaveRouteClickListener(final SaveRouteDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		// nameInput and route are set in the dialog's onCreateDialog, which runs before any of its
		// buttons can be pressed.
		final String inputName = dialog.nameInput.getText().toString();
		final ContentValues values = new ContentValues();
		// set values for content provider from route and input
		values.put("name", TextUtils.isEmpty(inputName) ? dialog.getString(StringRes.no_name) : inputName);
		values.put("time", dialog.route.time);
		values.put("distance", dialog.route.distance);
		values.put("ascent", dialog.route.ascent);
		values.put("descent", dialog.route.descent);
		values.put("grade", dialog.route.grade);
		// The whole route goes into the data column. The columns above only copy its summary
		// fields unchanged.
		values.put("data", Route.serialize(dialog.route));
		// insert into database
		dialog.getActivity().getContentResolver().insert(RoutesContract.CONTENT_URI, values);
	}

}
