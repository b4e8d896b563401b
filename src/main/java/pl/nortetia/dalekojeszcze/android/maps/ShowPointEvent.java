package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

/**
 * Shows the junction point at {@code uri} and centers the map on it if
 * {@code moveCamera} is {@code true}.
 *
 */
public class ShowPointEvent extends Item {
}
