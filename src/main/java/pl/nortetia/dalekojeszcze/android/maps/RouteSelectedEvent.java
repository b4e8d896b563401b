package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

/**
 * Shows the overlay at {@code uri} and centers the map on it if
 * {@code moveCamera} is {@code true}.
 *
 */
public class RouteSelectedEvent extends Item {
}
