/*
 * Decodes one content item three ways at once: the whole JSON as a string, its "body" object as a
 * string, and a typed ContentItem that Gson builds from the same element. RawItem holds all three.
 */
package com.lorroza.android.squarespaceapi.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lorroza.android.squarespaceapi.RawItem;
import com.lorroza.android.squarespaceapi.model.ContentItem;

import java.lang.reflect.Type;

/**
 * Implements a deserializer for RawItem.
 */
public class RawItemDeserializer implements JsonDeserializer<RawItem> {
    @Override
    public RawItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!jsonElement.isJsonObject()) {
            throw new JsonParseException("RawItemDeserializer: provided JSON is not a valid JSON object.");
        }

        // Extract the object that represents the item body.
        JsonObject jObj = jsonElement.getAsJsonObject();
        // A "body" that is not a JSON object makes getAsJsonObject throw, so the item must carry
        // one.
        JsonObject bodyObj = jObj.get("body").getAsJsonObject();

        // The whole element is passed, not just the body, so ContentItem sees the top-level
        // fields.
        ContentItem item = context.deserialize(jsonElement, ContentItem.class);
        return new RawItem(jsonElement.toString(), bodyObj.toString(), item);
    }

}
