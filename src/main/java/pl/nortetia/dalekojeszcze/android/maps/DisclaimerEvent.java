/*
 * Reports the disclaimer answer; MapDrawerFragment stores its negation as a preference.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class DisclaimerEvent extends BaseItem {

    boolean accepted;
}
