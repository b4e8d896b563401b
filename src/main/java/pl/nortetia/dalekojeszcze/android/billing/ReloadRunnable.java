package pl.nortetia.dalekojeszcze.android.billing;

/**
 * Reloads the donate items after a successful purchase.
 *
 */
class ReloadRunnable implements Runnable {

	final PurchaseCallback outer;

	ReloadRunnable(PurchaseCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// Queries again through whatever helper the fragment holds when this runs.
		outer.listener.fragment.loadItems(outer.listener.fragment.helper);
	}

}
