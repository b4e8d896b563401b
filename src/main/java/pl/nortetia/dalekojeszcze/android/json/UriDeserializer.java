/*
 * Turns a JSON string primitive back into an android Uri for the shared Gson in MapUtils;
 * deserialize hands the work to parseUri, which returns the typed Uri.
 */
package pl.nortetia.dalekojeszcze.android.json;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

final class UriDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseUri(json, typeOfT, context);
    }

    public Uri parseUri(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonPrimitive throws IllegalStateException for an object or array element, so only
        // a primitive is accepted.
        return Uri.parse(json.getAsJsonPrimitive().getAsString());
    }
}
