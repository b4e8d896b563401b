package pl.nortetia.dalekojeszcze.android.json;

import android.net.Uri;

import com.google.b.u;
import com.google.b.v;
import com.google.b.w;

import java.lang.reflect.Type;

/**
 * The overridden method returns Object, so it only forwards to the typed parseUri.
 */
final class UriDeserializer implements v {
    @Override
    public Object b(w json, Type typeOfT, u context) {
        return parseUri(json, typeOfT, context);
    }

    public Uri parseUri(w json, Type typeOfT, u context) {
        return Uri.parse(json.m().b());
    }
}
