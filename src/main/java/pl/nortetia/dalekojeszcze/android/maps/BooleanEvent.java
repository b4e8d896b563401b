/*
 * BaseItem subclass that carries a handled flag, which starts false.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import pl.nortetia.dalekojeszcze.android.model.BaseItem;

public class BooleanEvent extends BaseItem {

    boolean handled = false;

}
