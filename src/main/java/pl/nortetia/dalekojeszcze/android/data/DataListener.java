/*
 * Declares one callback that receives the application-wide AppGlobals instance.
 */
package pl.nortetia.dalekojeszcze.android.data;

import pl.nortetia.dalekojeszcze.android.AppGlobals;

public interface DataListener {
    void onDataChanged(AppGlobals globals);
}
