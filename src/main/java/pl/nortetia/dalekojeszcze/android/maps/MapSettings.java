package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Adds only a public directions type (0 fastest, 1 shortest) to the BaseItem fields.
 */
public class MapSettings extends BaseItem {
    public int type;
}
