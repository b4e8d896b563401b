/*
 * Base for fragments that set the activity title. Each subclass supplies a string resource from
 * getTitleRes, which is applied once the activity is created, and the home button navigates up
 * within the same task.
 */
package pl.nortetia.dalekojeszcze.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

public abstract class TitledFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	updateTitle();
    }

    protected void updateTitle() {
	getActivity().setTitle(getTitleRes());
    }

    /**
     * Must return a resource id that Activity.setTitle(int) accepts.
     */
    public abstract int getTitleRes();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled;
	switch (item.getItemId()) {
	// The home item is consumed here and never reaches super.onOptionsItemSelected.
	case android.R.id.home:
	    NavUtils.navigateUpFromSameTask(getActivity());
	    handled = true;
	    break;
	default:
	    handled = super.onOptionsItemSelected(item);
	}
	return handled;
    }

}
