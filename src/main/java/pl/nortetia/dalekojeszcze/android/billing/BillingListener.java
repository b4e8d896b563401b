package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Told when BillingClient.startSetup has finished, successfully or not.
 *
 */
public interface BillingListener {

	void onSetupFinished(BillingResult result);

}
