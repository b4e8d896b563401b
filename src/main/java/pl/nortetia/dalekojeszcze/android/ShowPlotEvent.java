package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

/**
 * Event sent when request to show plot.
 */
public class ShowPlotEvent extends BaseItem {

	// events with no data
}
