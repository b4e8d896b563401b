/*
 * Switches the directions screen to start mode when its toggle becomes checked; unchecking does
 * nothing, since setEditAction already unchecks the other toggles when an action is chosen.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.view.ToggleListener;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

class StartToggleListener implements ToggleListener {

    final DirectionsFragment fragment;

    StartToggleListener(DirectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(ToggleView view, boolean checked) {
        if (checked) {
            fragment.setEditAction(DirectionsFragment.EDIT_ACTION_START);
        }
    }

}
