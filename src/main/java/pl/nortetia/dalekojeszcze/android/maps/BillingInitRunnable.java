/*
 * Creates the map activity's billing client over the app data directory and starts its setup,
 * which BillingInitListener then completes.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.billing.BillingClient;

class BillingInitRunnable implements Runnable {
  final MapActivity activity;
  
  BillingInitRunnable(MapActivity activity) {
    this.activity = activity;
  }
  
  @Override public void run() {
    // The field is assigned before startSetup because the listener reads it back from the
    // activity.
    activity.billingClient = new BillingClient(this.activity, AppGlobals.getInstance().getDataDirectory());
    activity.billingClient.startSetup(new BillingInitListener(this));
  }
}
