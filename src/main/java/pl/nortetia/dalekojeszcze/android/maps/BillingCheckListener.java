/*
 * Handles the loaded billing inventory: when none of the three purchases named by MapActivity's
 * setting getters is owned, it asks DonateDialogFragment to maybe show a donate prompt. A null
 * inventory shows nothing.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.billing.BillingResult;
import pl.nortetia.dalekojeszcze.android.billing.DonateDialogFragment;
import pl.nortetia.dalekojeszcze.android.billing.Inventory;
import pl.nortetia.dalekojeszcze.android.billing.OnInventoryLoadedListener;

class BillingCheckListener implements OnInventoryLoadedListener {

    final MapActivity activity;

    BillingCheckListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryLoaded(BillingResult billingResult, Inventory inventory) {
        if (inventory != null) {
            boolean available = (!(inventory.hasPurchase(MapActivity.getFirstSetting()) ||
                    inventory.hasPurchase(MapActivity.getSecondSetting()) ||
                    inventory.hasPurchase(MapActivity.getThirdSetting())));
            // The stopped check keeps the dialog from being shown for an activity that is no
            // longer in the foreground.
            if (available && !activity.stopped) {
                DonateDialogFragment.maybeShow(activity, activity.getSupportFragmentManager());
            }
        }
    }
}
