/*
 * An event posted when a route overlay asks to be deselected.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class UnhighlightRouteEvent extends Item {
}
