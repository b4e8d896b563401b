/*
 * Builds the map screen's navigation drawer. On first creation it adds the map and search
 * fragments; on every creation it wires each drawer entry to its click listener and restores the
 * location, map type and directions toggles from default shared preferences. The toggle listeners
 * in this package write back to the same keys, post EventBus events, and call updateMapTypeChecked
 * or updateDirectionsChecked so each radio group keeps one checked item. The fragment itself is
 * subscribed to the EventBus from onCreateView until onDestroyView, and reacts to padding,
 * directions type and disclaimer events.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.DrawableRes;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.StringRes;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.view.ToggleView;

public class MapDrawerFragment extends Fragment {

    /**
     * Package-private so that LocationToggleClickListener can read and flip it; it holds a view
     * only after onCreateView has run.
     */
    ToggleView locationToggle;
    /**
     * Read by the drawer listeners to open or close the drawer at Gravity.START, so it is assigned
     * before any of them is attached.
     */
    DrawerLayout drawerLayout;
    private ToggleView mapToggle;
    private ToggleView satelliteToggle;
    private ToggleView terrainToggle;
    private ToggleView fastestToggle;
    private ToggleView shortestToggle;
    private View drawerHandle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_map_container, container, false);
        // Paired with unregister(this) in onDestroyView(); the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // Child fragments are added only on first creation; after recreation the fragment manager
        // restores the ones already added, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            FragmentTransaction tx = getFragmentManager().beginTransaction();
            tx.add(ViewIds.map_container, new MapFragment());
            tx.commit();
        }
        if (savedInstanceState == null) {
            FragmentTransaction tx = getFragmentManager().beginTransaction();
            tx.add(ViewIds.map_panel_container, new MapSearchFragment());
            tx.commit();
        }

        drawerLayout = (DrawerLayout) view.findViewById(ViewIds.drawer_layout);
        drawerHandle = view.findViewById(ViewIds.drawer_handle);
        drawerHandle.setOnClickListener(new DrawerHandleClickListener(this));
        View settings = view.findViewById(ViewIds.drawer_settings);
        settings.setOnClickListener(new SettingsClickListener(this));
        View savedRoutes = view.findViewById(ViewIds.drawer_saved_routes);
        savedRoutes.setOnClickListener(new SavedRoutesClickListener(this));
        View contact = view.findViewById(ViewIds.drawer_contact);
        contact.setOnClickListener(new ContactClickListener(this));
        View donate = view.findViewById(ViewIds.drawer_donate);
        donate.setOnClickListener(new DonateClickListener(this));

        // add location control
        locationToggle = (ToggleView) view.findViewById(ViewIds.drawer_location);
        locationToggle.setText(StringRes.drawer_location);
        locationToggle.setDrawableDefault(DrawableRes.drawer_location_default);
        locationToggle.setDrawableChecked(DrawableRes.drawer_location_checked);
        // These default preferences hold location_enabled, map_type and directions_type, the same
        // keys the toggle listeners rewrite.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean enabled = prefs.getBoolean("location_enabled", false);
        // The stored state is set before any listener is attached, so restoring it cannot reach
        // LocationToggleListener and post an event.
        locationToggle.setChecked(enabled);
        // The click listener decides whether the disclaimer is shown before the state flips, while
        // the toggle listener persists and broadcasts changes.
        locationToggle.setOnClickListener(new LocationToggleClickListener(this, prefs));
        locationToggle.setOnToggleListener(new LocationToggleListener(this));

        // map type controls
        mapToggle = (ToggleView) view.findViewById(ViewIds.drawer_map);
        mapToggle.setText(StringRes.drawer_map);
        mapToggle.setDrawableDefault(DrawableRes.drawer_map_default);
        mapToggle.setDrawableChecked(DrawableRes.drawer_map_checked);
        mapToggle.setRadio(true);
        satelliteToggle = (ToggleView) view.findViewById(ViewIds.drawer_satellite);
        satelliteToggle.setText(StringRes.drawer_satellite);
        satelliteToggle.setDrawableDefault(DrawableRes.drawer_satellite_default);
        satelliteToggle.setDrawableChecked(DrawableRes.drawer_satellite_checked);
        satelliteToggle.setRadio(true);
        terrainToggle = (ToggleView) view.findViewById(ViewIds.drawer_terrain);
        terrainToggle.setText(StringRes.drawer_terrain);
        terrainToggle.setDrawableDefault(DrawableRes.drawer_terrain_default);
        terrainToggle.setDrawableChecked(DrawableRes.drawer_terrain_checked);
        terrainToggle.setRadio(true);
        // A missing preference falls back to terrain, so a fresh install checks terrainToggle and
        // clears the other two.
        int mapType = prefs.getInt("map_type", GoogleMap.MAP_TYPE_TERRAIN);
        updateMapTypeChecked(mapType);
        // Each listener captures its toggle's GoogleMap constant, which it stores under map_type
        // when that toggle becomes checked.
        mapToggle.setOnToggleListener(new MapTypeListener(this, GoogleMap.MAP_TYPE_NORMAL));
        satelliteToggle.setOnToggleListener(new MapTypeListener(this, GoogleMap.MAP_TYPE_SATELLITE));
        terrainToggle.setOnToggleListener(new MapTypeListener(this, GoogleMap.MAP_TYPE_TERRAIN));

        // directions types control
        fastestToggle = (ToggleView) view.findViewById(ViewIds.drawer_fastest);
        fastestToggle.setText(StringRes.drawer_fastest);
        fastestToggle.setDrawableDefault(DrawableRes.drawer_fastest_default);
        fastestToggle.setDrawableChecked(DrawableRes.drawer_fastest_checked);
        fastestToggle.setRadio(true);
        shortestToggle = (ToggleView) view.findViewById(ViewIds.drawer_shortest);
        shortestToggle.setText(StringRes.drawer_shortest);
        shortestToggle.setDrawableDefault(DrawableRes.drawer_shortest_default);
        shortestToggle.setDrawableChecked(DrawableRes.drawer_shortest_checked);
        shortestToggle.setRadio(true);
        // Defaults to 0, the value fastestToggle's listener stores below.
        int directionsType = prefs.getInt("directions_type", 0);
        updateDirectionsChecked(directionsType);
        fastestToggle.setOnToggleListener(new DirectionsTypeListener(this, 0));
        shortestToggle.setOnToggleListener(
            new DirectionsTypeListener(this, 1));
        drawerLayout.setDrawerShadow(DrawableRes.drawer_shadow, Gravity.START);
        return view;
    }

    /**
     * Checks one directions toggle and clears the other. For example, 1 sets fastest off and
     * shortest on; values other than 0 and 1 leave both as they were.
     */
    void updateDirectionsChecked(int directionsType) {
        switch (directionsType) {
            case 0:
                fastestToggle.setChecked(true);
                shortestToggle.setChecked(false);
                break;
            case 1:
                fastestToggle.setChecked(false);
                shortestToggle.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern for the three map types; an unknown stored value changes no toggle, so all
     * three keep their current states.
     */
    void updateMapTypeChecked(int mapType) {
        switch (mapType) {
            case GoogleMap.MAP_TYPE_NORMAL:
                mapToggle.setChecked(true);
                satelliteToggle.setChecked(false);
                terrainToggle.setChecked(false);
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
                mapToggle.setChecked(false);
                satelliteToggle.setChecked(true);
                terrainToggle.setChecked(false);
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                mapToggle.setChecked(false);
                satelliteToggle.setChecked(false);
                terrainToggle.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView(), mirroring the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sets the drawer handle's bottom margin to the padding event's bottom value; the cast
     * requires the handle's parent to be a FrameLayout.
     */
    public void onEvent(MapPaddingEvent event) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) drawerHandle.getLayoutParams();
        params.bottomMargin = event.bottom;
    }

    /**
     * Shows a short toast naming the new directions type, then syncs the radios; a type other than
     * 0 or 1 shows no toast and changes no toggle.
     */
    public void onEvent(DirectionsTypeEvent event) {
        switch (event.type) {
            case 0:
                Toast.makeText(getActivity(), getString(StringRes.switch_directions_type_fastest),
                    Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(getActivity(), getString(StringRes.switch_directions_type_shortest),
                    Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        updateDirectionsChecked(event.type);
    }

    /**
     * Stores the negated answer, so accepting stops LocationToggleClickListener from showing the
     * dialog again. It then checks the location toggle, which stayed unchecked while the dialog
     * was open.
     */
    public void onEvent(DisclaimerEvent event) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putBoolean("KEY_DISPLAY_DISCLAIMER", !event.accepted).commit();
        locationToggle.setChecked(true);
    }
}
