package pl.nortetia.dalekojeszcze.android.model;

import android.net.Uri;

/**
 * Plain holder of a Uri and a flag telling the handler to move the camera there; both fields are public and mutable.
 */
public class Item extends BaseItem {

    public Uri uri;

    public boolean moveCamera;

}
