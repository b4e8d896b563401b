/*
 * Marker event posted by popPanel; it adds nothing to BaseItem.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class SearchClearEvent extends BaseItem {

}
