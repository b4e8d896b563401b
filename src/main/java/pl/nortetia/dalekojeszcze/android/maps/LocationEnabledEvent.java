/*
 * Tells the map fragment to turn its my-location layer on or off.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class LocationEnabledEvent extends BaseItem {

	/**
	 * Passed as is to GoogleMap.setMyLocationEnabled.
	 */
	boolean enabled;
}
