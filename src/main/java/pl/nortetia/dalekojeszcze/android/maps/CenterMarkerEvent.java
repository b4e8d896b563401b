/*
 * An event whose uri names an overlay for the map to center on.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class CenterMarkerEvent extends Item {
}
