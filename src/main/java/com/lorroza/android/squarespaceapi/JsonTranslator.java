/*
 * Converts JSON trees between the org.json and Gson representations by serializing to text and
 * reparsing, using one shared Gson parser.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonTranslator {

    private static final JsonParser jsonParser = new JsonParser();

    public static JsonObject convert(JSONObject json) {
        // Only this overload maps a null input to null.
        if (json == null) {
            return null;
        }
        return jsonParser.parse(json.toString()).getAsJsonObject();
    }

    public static JSONObject convert(JsonObject json) {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            // Wraps the checked JSONException so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    public static JsonArray convert(JSONArray json) {
        return jsonParser.parse(json.toString()).getAsJsonArray();
    }

    public static JSONArray convert(JsonArray json) {
        try {
            return new JSONArray(json.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
