package pl.nortetia.dalekojeszcze.android.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import pl.nortetia.dalekojeszcze.android.ViewIds;

/**
 * initViews must run before any show call. Otherwise both containers are null and setContentShown
 * throws a NullPointerException.
 */
public abstract class ProgressListFragment extends TitledFragment {

    /**
     * Whether the list container is currently shown instead of the progress
     * container
     */
    protected boolean contentShown;

    protected View progressContainer;
    protected View listContainer;

    /**
     * Looks up the list and progress containers in the given View
     */
    protected void initViews(View v) {
	listContainer = v.findViewById(ViewIds.card_list_container);
	progressContainer = v.findViewById(ViewIds.card_progress_container);
	// Default to showing the list.
	contentShown = true;
    }

    protected void refreshContentShown() {
	// Animates only when isResumed() is true. In either case the list is shown.
	if (isResumed()) {
	    setContentShownAnimated(true);
	} else {
	    setContentShownInstant(true);
	}
    }

    protected void showProgress(boolean animate) {
	setContentShown(false, animate);
    }

    protected void setContentShown(boolean shown, boolean animate) {
	// Does nothing when the state already matches, so repeated calls do not restart the fade
	// animations.
	if (contentShown != shown) {
	    contentShown = shown;
	    if (shown) {
		if (animate) {
		    progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
			    android.R.anim.fade_out));
		    listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
			    android.R.anim.fade_in));
		}
		progressContainer.setVisibility(View.GONE);
		listContainer.setVisibility(View.VISIBLE);
	    } else {
		if (animate) {
		    progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
			    android.R.anim.fade_in));
		    listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
			    android.R.anim.fade_out));
		}
		progressContainer.setVisibility(View.VISIBLE);
		// The list becomes INVISIBLE, not GONE, so it keeps its layout space while the progress
		// view covers it.
		listContainer.setVisibility(View.INVISIBLE);
	    }
	}
    }

    public void setContentShownAnimated(boolean shown) {
	setContentShown(shown, true);
    }

    public void setContentShownInstant(boolean shown) {
	setContentShown(shown, false);
    }

}
