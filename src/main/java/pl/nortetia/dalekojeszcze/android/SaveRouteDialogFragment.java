package pl.nortetia.dalekojeszcze.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.data.TextLabel;

/**
 * Show dialog to save route in the database.
 */
public class SaveRouteDialogFragment extends DialogFragment {

	EditText nameInput;
	Route route;

	public static DialogFragment newInstance(final Route route) {
		final DialogFragment fragment = new SaveRouteDialogFragment();
		final Bundle args = new Bundle();
		// onCreateDialog() reads the route back under this key, which is shorter than the key the
		// other route fragments use.
		args.putParcelable("KEY_ROUTE", route);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// get route
		route = getArguments().getParcelable("KEY_ROUTE");
		// build view for input name
		final View view = getActivity().getLayoutInflater().inflate(LayoutIds.dialog_fragment_save_route, null);
		// name input view
		nameInput = (EditText) view.findViewById(ViewIds.save_route_edit);
		// The field starts with a generated name, so the user can accept it unchanged.
		nameInput.setText(buildRouteName());
		// build the dialog
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(StringRes.save_route_dialog_title));
		builder.setPositiveButton(android.R.string.ok, new SaveRouteClickListener(this));
		builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
		// add view with name input
		builder.setView(view);
		return builder.create();
	}

	/**
	 * nameInput is assigned in onCreateDialog(), which runs before this. The dialog's content is
	 * built there, so this fragment has no view of its own and onViewCreated() is never called.
	 */
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		nameInput.requestFocus();
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	/**
	 * Builds the name from junction labels joined by " - ". SparseArray keeps its keys sorted, so
	 * the labels follow section order, and a later put at the same index replaces the earlier
	 * junction. For example, take three sections with start altitudes 100, 300 and 200 and a final
	 * end at 150. The keys are 0 (first start), 1 (the highest point) and 3 (last end, one past
	 * its section's index, where no section start stands), giving three labels.
	 */
	private String buildRouteName() {
		// data store
		final ItemStore store = AppGlobals.getInstance().getStore();
		// name builder
		final StringBuilder builder = new StringBuilder();
		// junctions
		final SparseArray<Junction> junctions = new SparseArray<>();
		// highest altitude, its junction and the index of its section
		int majorPlace = Integer.MIN_VALUE;
		// The route needs at least one section. With none, majorPoint stays null, is put at index
		// 0, and is dereferenced in the naming loop below.
		int majorIndex = 0;
		Junction majorPoint = null;
		// add junctions
		Section last = null;
		for (int i = 0; i < route.sections.size(); i++) {
			// get section
			final Section section = store.getSection(Integer.parseInt(route.sections.get(i).getLastPathSegment()));
			// start
			final Junction start = section.getStart();
			// is major place
			if (start.getAltitude() > majorPlace) {
				majorPlace = start.getAltitude();
				majorPoint = start;
				majorIndex = i;
			}
			if (i == 0) {
				junctions.put(i, start);
			}
			// i > 0 is tested first, so last is never null when it is dereferenced.
			if (i > 0 && last.getStart().getId() == section.getEnd().getId()) {
				junctions.put(i, start);
			}
			last = section;
			if (i == route.sections.size() - 1) {
				junctions.put(i + 1, section.getEnd());
				// The last end also competes for the highest altitude. Because the test is a
				// strict >, a tie keeps the earlier start.
				if (section.getEnd().getAltitude() > majorPlace) {
					majorPlace = section.getEnd().getAltitude();
					majorPoint = section.getEnd();
					majorIndex = i + 1;
				}
			}
		}
		// add the major place at the index of its section (one past the last for the last end)
		junctions.put(majorIndex, majorPoint);
		// build name String representation
		for (int i = 0; i < junctions.size(); i++) {
			final Junction junction = junctions.valueAt(i);
			final TextLabel label = new TextLabel(junction.getLabel());
			builder.append(label.getText());
			if (i < junctions.size() - 1) {
				builder.append(" - ");
			}
		}
		return builder.toString();
	}

}
