/*
 * One backed-up route: a display name paired with its Route object.
 */
package pl.nortetia.dalekojeszcze.android.data.user.backup;

import pl.nortetia.dalekojeszcze.android.Route;

public class Entry {
    String name;
    Route route;
}
