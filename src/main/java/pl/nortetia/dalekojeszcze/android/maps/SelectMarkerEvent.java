/*
 * An event posted when a junction marker asks to be selected.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class SelectMarkerEvent extends Item {
}
