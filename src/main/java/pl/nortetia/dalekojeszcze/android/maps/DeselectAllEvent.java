package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Hides all route paths and point markers that are currently visible on
 * the map.
 *
 */
public class DeselectAllEvent extends BaseItem {
}
