/*
 * Opens the database and fills the provider's three projection maps while holding AppGlobals.lock.
 * It runs on onCreate's background thread, and also directly inside a query that gets the lock
 * first. A second run gets the database again from the same helper and puts identical map entries.
 */
package pl.nortetia.dalekojeszcze.android.data;

import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.DalekoJeszczeApplication;

class ProviderInitializer implements Runnable {
    final DalekoJeszczeProvider provider;

    ProviderInitializer(DalekoJeszczeProvider owner) {
        provider = owner;
    }

    @Override
    public void run() {
        synchronized (AppGlobals.lock) {
            // The cast requires the application class to be DalekoJeszczeApplication, whose
            // version data names the database.
            DalekoJeszczeApplication application = (DalekoJeszczeApplication) provider.getContext().getApplicationContext();
            provider.database = DatabaseHelper.getInstance(application).getReadableDatabase();

            provider.initJunctionProjection();
            provider.initSectionProjection();
            provider.initPathProjection();
        }
    }
}
