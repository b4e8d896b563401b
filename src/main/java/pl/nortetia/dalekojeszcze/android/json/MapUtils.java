/*
 * Static helpers for map drawing and JSON: a shared Gson that writes and reads android Uri values
 * as plain strings, the colour for a section's route, the spherical distance between two points,
 * and an in-place array reversal.
 */
package pl.nortetia.dalekojeszcze.android.json;

import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.android.SphericalUtil;

import pl.nortetia.dalekojeszcze.GeoPoint;
import pl.nortetia.dalekojeszcze.Section;

public class MapUtils {
    /**
     * Reusable GSON instance.
     */
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The serializer and deserializer are registered separately for Uri, and Gson uses each
        // one for its own direction.
        gsonBuilder.registerTypeAdapter(Uri.class, new UriSerializer());
        gsonBuilder.registerTypeAdapter(Uri.class, new UriDeserializer());
        gson = gsonBuilder.create();
    }

    public static int routeColor(Section section) {
        int rgb = section.getPath().getMarkers()[0].getRgb();
        // Takes the colour of the path's first marker, so the path needs at least one marker.
        // White in the low 24 bits becomes mid grey: 0xFFFFFFFF gives Color.rgb(128, 128, 128),
        // while 0xFF00FF00 is returned as it is.
        return (rgb & 0xffffff) == 0xffffff ? Color.rgb(0x80, 0x80, 0x80) : rgb;
    }

    public static double distance(GeoPoint p1, GeoPoint p2) {
        // Great-circle distance in metres, computed by SphericalUtil.
        return SphericalUtil.computeDistanceBetween(new LatLng(p1.getLatitude(), p1.getLongitude()), new LatLng(p2.getLatitude(), p2.getLongitude()));
    }

    public static <T> void reverse(T[] array) {
        // Swaps pairs from both ends toward the middle: for length 5 it swaps 0 with 4 and 1 with
        // 3, and leaves index 2 in place. Empty and one-element arrays stay unchanged.
        for (int i = 0; i < array.length / 2; i++) {
            T t = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = t;
        }
    }
}
