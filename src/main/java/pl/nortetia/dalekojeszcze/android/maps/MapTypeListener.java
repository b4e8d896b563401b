/*
 * Handles a map type radio toggle becoming checked. It posts a MapTypeEvent with its GoogleMap
 * type, closes the drawer, saves the type under map_type, and has MapDrawerFragment check this
 * toggle and clear the other two.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.preference.PreferenceManager;
import android.view.Gravity;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.view.ToggleListener;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

public class MapTypeListener implements ToggleListener {

    private int type;
    final MapDrawerFragment fragment;

    public MapTypeListener(MapDrawerFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(ToggleView toggleView, boolean newState) {
        // Only the checked state acts; a toggle that turns off posts and saves nothing.
        if (toggleView.isChecked()) {
            MapTypeEvent event = new MapTypeEvent();
            event.mapType = type;
            EventBus.getDefault().post(event);
            fragment.drawerLayout.closeDrawer(Gravity.START);
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit()
                    .putInt("map_type", type).commit();
            fragment.updateMapTypeChecked(type);
        }
    }
}
