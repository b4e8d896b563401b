/*
 * An event posted when a route overlay asks to be selected.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class HighlightRouteEvent extends Item {
}
