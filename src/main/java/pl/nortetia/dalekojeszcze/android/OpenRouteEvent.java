/*
 * Event posted to open a saved route; its fields are inherited from Item.
 */
package pl.nortetia.dalekojeszcze.android;

import pl.nortetia.dalekojeszcze.android.model.Item;

public class OpenRouteEvent extends Item
{
}
