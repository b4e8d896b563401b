/*
 * Map padding in pixels; MapFragment adds the drawer handle offset to left.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class MapPaddingEvent extends BaseItem {

	public int left;

	public int right;

	public int top;

	public int bottom;
}
