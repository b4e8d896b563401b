package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

/**
 * Load junction points for a route and show them on the map. Centers the
 * map on the first point if {@code moveCamera} is {@code true}.
 *
 */
public class LoadPointsEvent extends Item {
}
