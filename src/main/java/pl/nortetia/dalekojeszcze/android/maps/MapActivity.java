/*
 * Hosts the map screen and turns app-wide EventBus events into fragment changes. onCreate
 * registers with the default bus. On a fresh start it shows MapDrawerFragment when the globals are
 * initialized and Play services are available, and SplashFragment otherwise. A later
 * FragmentReadyEvent swaps in MapDrawerFragment and starts billing setup. An OpenRouteEvent loads
 * a saved route by URI and opens DirectionsFragment for it. While the activity is stopped, that
 * event is queued in pendingActions and run again in onPostResume. Back presses are offered to
 * subscribers first through a BooleanEvent.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.LayoutIds;
import pl.nortetia.dalekojeszcze.android.OpenRouteEvent;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.ViewIds;
import pl.nortetia.dalekojeszcze.android.billing.BillingClient;

public class MapActivity extends FragmentActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces whatever the container holds with the map drawer, then posts BillingInitRunnable to
     * the UI thread.
     */
    public void onEvent(FragmentReadyEvent event) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(ViewIds.container, new MapDrawerFragment());
        ft.commit();

        runOnUiThread(new BillingInitRunnable(this));
    }

    /**
     * Set to null in onDestroy; destroyed is set there only if a client existed.
     */
    BillingClient billingClient;
    /**
     * True from onStop until the next onPostResume; while it is true, OpenRouteEvent work is
     * deferred.
     */
    boolean stopped = false;
    /**
     * Runs in insertion order in onPostResume and is then cleared.
     */
    public List<Runnable> pendingActions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_map);

        EventBus.getDefault().register(this);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragments, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            if (AppGlobals.isInitialized() && isPlayServicesAvailable()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(ViewIds.container, new MapDrawerFragment());
                ft.commit();
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(ViewIds.container, new SplashFragment());
                ft.commit();
            }
        }
    }

    private boolean isPlayServicesAvailable() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    public static String getFirstSetting() {
        return AppGlobals.getInstance().getSettings().getBronzeSku();
    }

    public static String getSecondSetting() {
        return AppGlobals.getInstance().getSettings().getSilverSku();
    }

    public static String getThirdSetting() {
        return AppGlobals.getInstance().getSettings().getGoldSku();
    }

    /**
     * Asks the billing client about the bronze, silver and gold SKUs from settings, in that order;
     * BillingCheckListener receives the result.
     */
    public void queryInventory(BillingClient billing) {
        List<String> skus = new ArrayList<String>();
        skus.add(getFirstSetting());
        skus.add(getSecondSetting());
        skus.add(getThirdSetting());
        billing.queryInventory(true, skus, new BillingCheckListener(this));
    }

    // Data members
    boolean destroyed;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (billingClient != null) {
            destroyed = true;
            billingClient.dispose();
        }
        billingClient = null;
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        stopped = false;

        // Deferred actions run after super.onPostResume, once fragment transactions can be
        // committed again.
        for (Runnable action : pendingActions) {
            action.run();
        }
        pendingActions.clear();
    }

    @Override
    protected void onStop() {
        // Set before super.onStop, so events arriving from now on are queued instead of committing
        // fragment transactions after state is saved.
        stopped = true;

        super.onStop();
    }

    @SuppressWarnings("unused")
    public void onEvent(OpenRouteEvent event) {
        if (stopped) {
            // The event is wrapped with this activity and kept until onPostResume runs it.
            pendingActions.add(new EventPostTask(this, event));
        } else {
            Cursor cursor = getContentResolver().query(event.uri, new String[]{"data"}, null, null, null);
            // Only the first row is used; a URI with no row does nothing except close the cursor.
            if (cursor.moveToNext()) {
                Route route = Route.deserialize(cursor.getString(cursor.getColumnIndex("data")));

                FragmentManager fm = getSupportFragmentManager();

                // Clears the whole back stack, so the new directions panel replaces any earlier
                // panel instead of stacking on top of it.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                EventBus.getDefault().post(new SearchClearEvent());

                // The route's mode sets the directions type. The preference is written and a
                // DirectionsTypeEvent posted only when the type changes; for example, stored 0 and
                // new type 1 writes 1 and notifies subscribers, while equal values do nothing.
                int directionsType = DirectionsFragment.weightToType(route.mode);

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                if (directionsType != sharedPreferences.getInt("directions_type", 0)) {
                    // commit writes synchronously, so the new type is saved before subscribers
                    // react to the event posted below.
                    sharedPreferences.edit().putInt("directions_type", directionsType).commit();
                    DirectionsTypeEvent typeEvent = new DirectionsTypeEvent();
                    typeEvent.type = directionsType;
                    EventBus.getDefault().post(typeEvent);
                }

                Fragment directionsFragment = new DirectionsFragment();
                Bundle args = new Bundle();
                // The arguments carry the route's input URIs, the event's camera flag, and the
                // directions type used as the history type.
                args.putParcelableArrayList("pl.example.dalekojeszcze.KEY_INPUT_URIS", route.input);
                args.putBoolean("pl.example.dalekojeszcze.KEY_MOVE_CAMERA", event.moveCamera);
                args.putInt("pl.example.dalekojeszcze.KEY_HISTORY_TYPE", directionsType);
                directionsFragment.setArguments(args);

                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(ViewIds.map_panel_container, directionsFragment);
                // Putting the panel on the back stack lets a back press remove it.
                transaction.addToBackStack(null);
                transaction.commit();
            }
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Subscribers set event.handled to take over the back press. This relies on them running on
        // this thread before post returns, which is EventBus's default delivery.
        BooleanEvent event = new BooleanEvent();
        EventBus.getDefault().post(event);
        if (!event.handled) {
            super.onBackPressed();
        }
    }
}
