/*
 * Declares an Item subclass that adds no members of its own.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class MapBaseFragment extends Item {

}
