package pl.nortetia.dalekojeszcze.android.model;

import android.net.Uri;

/**
 * Plain holder of a Uri and a selection flag; both fields are public and mutable.
 */
public class Item extends BaseItem {

    public Uri uri;

    public boolean selected;

}
