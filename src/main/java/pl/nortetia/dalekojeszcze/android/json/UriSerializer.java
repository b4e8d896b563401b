/*
 * Writes an android Uri as a JSON string of its toString() form, which UriDeserializer reads back
 * with Uri.parse.
 */
package pl.nortetia.dalekojeszcze.android.json;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class UriSerializer implements JsonSerializer<Uri> {
    @Override
    public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
        // The whole URI, scheme and authority included, goes into one string.
        return new JsonPrimitive(src.toString());
    }
}
