/*
 * Applies every change of the location toggle, on or off. It saves location_enabled, posts a
 * LocationEnabledEvent with the new state and closes the drawer.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.preference.PreferenceManager;
import android.view.Gravity;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.view.ToggleListener;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

class LocationToggleListener implements ToggleListener {

    final MapDrawerFragment fragment;

    LocationToggleListener(MapDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(ToggleView toggleView, boolean newState) {
        // commit() writes synchronously, so the value MapDrawerFragment reads on its next
        // onCreateView is already stored when the event goes out.
        PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit()
                .putBoolean("location_enabled", newState).commit();
        LocationEnabledEvent event = new LocationEnabledEvent();
        event.enabled = newState;
        EventBus.getDefault().post(event);
        fragment.drawerLayout.closeDrawer(Gravity.START);
    }
}
