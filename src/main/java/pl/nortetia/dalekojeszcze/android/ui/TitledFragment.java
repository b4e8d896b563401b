package pl.nortetia.dalekojeszcze.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.view.MenuItem;

/**
 * Subclasses supply a string resource id through getTitleRes(), which is passed to setTitle.
 */
public abstract class TitledFragment extends Fragment {

    @Override
    public void d(Bundle savedInstanceState) {
	super.d(savedInstanceState);
	updateTitle();
    }

    protected void updateTitle() {
	i().setTitle(getTitleRes());
    }

    public abstract int getTitleRes();

    @Override
    public boolean a(MenuItem item) {
	boolean handled;
	switch (item.getItemId()) {
	// The home item is consumed here and never reaches super.a.
	case android.R.id.home:
	    ah.a(i());
	    handled = true;
	    break;
	default:
	    handled = super.a(item);
	}
	return handled;
    }

}
