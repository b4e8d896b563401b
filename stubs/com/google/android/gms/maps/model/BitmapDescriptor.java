// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model, Play services not served here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon.
 */
public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
