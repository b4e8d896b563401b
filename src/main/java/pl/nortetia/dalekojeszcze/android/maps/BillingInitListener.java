/*
 * Setup callback for the billing client made by BillingInitRunnable; a successful setup leads to
 * an inventory query on the map activity.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.billing.BillingListener;
import pl.nortetia.dalekojeszcze.android.billing.BillingResult;

class BillingInitListener implements BillingListener {
  final BillingInitRunnable initRunnable;
  
  BillingInitListener(BillingInitRunnable initRunnable) {
    this.initRunnable = initRunnable;
  }
  
  @Override
  public void onSetupFinished(BillingResult result) {
    // Skips the query when the activity was destroyed or its client was cleared while setup ran.
    if (result.isSuccess() && initRunnable.activity.billingClient != null && !initRunnable.activity.destroyed) {
      initRunnable.activity.queryInventory(initRunnable.activity.billingClient);
    }
  }
}
