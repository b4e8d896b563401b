package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

/**
 * Posted by DirectionsFragment with a path uri. The handler highlights that overlay and centers it
 * when moveCamera is set.
 */
public class FocusRouteEvent extends Item {
}
