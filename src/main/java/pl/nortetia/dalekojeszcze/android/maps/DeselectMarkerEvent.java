/*
 * An event posted when a junction marker asks to be deselected.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class DeselectMarkerEvent extends Item {
}
