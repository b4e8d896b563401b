package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Tells map to unhighlight the currently selected marker or route
 * (the only selected one).
 *
 */
public class DeselectEvent extends BaseItem {
}
