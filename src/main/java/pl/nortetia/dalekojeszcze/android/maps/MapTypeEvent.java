/*
 * A GoogleMap map type constant applied directly to the live map.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class MapTypeEvent extends BaseItem {

	public int mapType;
}
