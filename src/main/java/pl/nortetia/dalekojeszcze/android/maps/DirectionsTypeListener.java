/*
 * Reacts to a directions radio toggle becoming checked. It posts the chosen type on the EventBus,
 * closes the drawer, saves the type under directions_type and syncs both directions toggles
 * through MapDrawerFragment.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.preference.PreferenceManager;
import android.view.Gravity;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.view.ToggleListener;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

public class DirectionsTypeListener implements ToggleListener {

    private int type;
    final MapDrawerFragment fragment;

    public DirectionsTypeListener(MapDrawerFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(ToggleView toggleView, boolean newState) {
        // newState is ignored in favour of isChecked(), so a toggle that turns off does nothing
        // and only the newly selected one acts.
        if (toggleView.isChecked()) {
            // Posted as MapSettings with its type set (0 fastest, 1 shortest).
            MapSettings event = new MapSettings();
            event.type = type;
            EventBus.getDefault().post(event);
            fragment.drawerLayout.closeDrawer(Gravity.START);
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit()
                    .putInt("directions_type", type).commit();
            fragment.updateDirectionsChecked(type);
        }
    }
}
