package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Event sent when request to show list.
 */
public class ShowListEvent extends BaseItem {
}
