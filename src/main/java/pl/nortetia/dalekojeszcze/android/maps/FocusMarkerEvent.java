package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.Item;

/**
 * The handler highlights the overlay at uri and centers it when moveCamera is set.
 */
public class FocusMarkerEvent extends Item {
}
