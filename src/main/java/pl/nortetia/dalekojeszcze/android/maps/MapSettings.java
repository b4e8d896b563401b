package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Adds only a public position index to the BaseItem fields.
 */
public class MapSettings extends BaseItem {
    public int index;
}
