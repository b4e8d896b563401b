package pl.nortetia.dalekojeszcze.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import pl.nortetia.dalekojeszcze.android.billing.DonateActivity;
import pl.nortetia.dalekojeszcze.android.maps.MapActivity;
import pl.nortetia.dalekojeszcze.android.settings.SettingsActivity;

public class DalekoJeszczeActivity extends FragmentActivity {

    // An adapter that knows how to
    // turn our array of navigation options into views
    // that can be displayed within our navigation drawer.
    ArrayAdapter<NavigationItem> drawerAdapter;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    static final NavigationItem[] navigationItems = { 
        new NavigationItem(ViewIds.navigation_step, StringRes.action_step),
        new NavigationItem(ViewIds.navigation_directions, StringRes.action_directions), 
        new NavigationItem(ViewIds.navigation_recommended, StringRes.action_recommended), 
        new NavigationItem(ViewIds.navigation_map, StringRes.action_map), 
        new NavigationItem(ViewIds.navigation_settings, StringRes.action_settings),
        new NavigationItem(ViewIds.navigation_donate, StringRes.action_donate)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_dalekojeszcze);

        // Get handles to views
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        drawerList = (ListView) findViewById(ViewIds.left_drawer);

        // Set the shadow to be shown on left of content. This will overlay
        // on top of content when drawer is showing.
        drawerLayout.setDrawerShadow(DrawableRes.drawer_shadow,
                Gravity.START);

        drawerAdapter = new NavigationAdapter(this);
        drawerList.setAdapter(drawerAdapter);

        // Clicks are passed to a listener that holds this activity.
        drawerList.setOnItemClickListener(new NavigationItemClickListener(this));

        // On recreation the state is restored, so the first item is not forced again.
        if (savedInstanceState == null) {
            // Default to first navigation item.
            navigateTo(ViewIds.navigation_step);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This class handles no menu items itself, so every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ids that match no branch are ignored. The map opens a separate activity rather than a
     * fragment in this one.
     */
    void navigateTo(int navigationItem) {
        if (navigationItem == ViewIds.navigation_step) {
            showFragment(null);
        } else if (navigationItem == ViewIds.navigation_directions) {
            showFragment(null);
        } else if (navigationItem == ViewIds.navigation_recommended) {
            showFragment(null);
        } else if (navigationItem == ViewIds.navigation_map) {
            showMap();
        } else if (navigationItem == ViewIds.navigation_settings) {
            showSettings();
        } else if (navigationItem == ViewIds.navigation_donate) {
            showDonate();
        }
    }

    private void showFragment(Fragment fragment) {
    }

    private void showMap() {
        MapActivity.launch(this);
    }

    private void showSettings() {
        SettingsActivity.start(this);
    }

    private void showDonate() {
        DonateActivity.start(this);
    }
}
