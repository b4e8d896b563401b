/*
 * Carries a directions type; MapDrawerFragment toasts it and syncs its radios.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class DirectionsTypeEvent extends BaseItem {

    int type;
}
