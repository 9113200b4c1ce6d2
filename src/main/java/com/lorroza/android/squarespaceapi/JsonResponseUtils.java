package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.PageResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A variety of static utility methods for extracting data from a {@link JSONObject}
 */
public class JsonResponseUtils {

    /**
     * Hidden constructor for {@link JsonResponseUtils}. Use the static methods instead.
     */
    private JsonResponseUtils() {
        // no-op
    }

    /**
     * Returns the value mapped by {@code fieldKey}, coercing it if necessary, or
     * {@code null} if the value is blank.
     *
     * @param json     The {@link JSONObject} from which you wish to extract the string.
     * @param fieldKey The field you wish to extract.
     * @return the String value found at the {@code optString} call or null.
     */
    public static String optString(JSONObject json, String fieldKey) {
        // optString returns "" for a missing key, so a missing key and a blank value both come
        // back as null. Non-string values are coerced, e.g. 5 becomes "5".
        String val = json.optString(fieldKey);
        return (val != null && val.trim().length() == 0) ? null : val;
    }

    /**
     * Returns the value mapped by {@code fieldKey} if it exists, coercing it if necessary, or
     * {@code null} if no such mapping exists.
     *
     * @param json     The {@link JSONObject} from which you wish to extract the value.
     * @param fieldKey The field you wish to extract.
     * @return the Long value found at {@code fieldKey}, or {@code null}.
     */
    public static Long optLong(JSONObject json, String fieldKey)
            throws JSONException {

        // A value that is present but cannot be read as a long throws JSONException instead of
        // returning null. The string "12" is coerced to 12.
        return json.has(fieldKey) ? json.getLong(fieldKey) : null;
    }

    /**
     * Returns the value mapped by {@code fieldKey} if it exists, coercing it if necessary, or
     * {@code false} if no such mapping exists. The value must be boolean-like:
     * {@code true} or {@code false}.
     *
     * @param json     The {@link JSONObject} from which you wish to extract the value.
     * @param fieldKey The field you wish to extract.
     * @return the boolean value found at {@code fieldKey}, or {@code false}.
     */
    public static boolean optBoolean(JSONObject json, String fieldKey)
            throws JSONException {

        // Short-circuits to false when the key is missing. A present value that is not a boolean
        // or "true"/"false" throws.
        return json.has(fieldKey) && json.getBoolean(fieldKey);
    }

    /**
     * This <b>taints</b> the response object with the relevant
     * pagination properties (with a little parsing). This prevents duplicated
     * pagination code throughout the response deserializers,
     * {@link com.lorroza.android.squarespaceapi.deserializers.GetBlogsResponseDeserializer GetBlogsResponseDeserializer},
     * {@link com.lorroza.android.squarespaceapi.deserializers.RawItemDeserializer RawItemDeserializer},
     * etc.
     *
     * @param json  a valid {@link JSONObject} response from the squarespace API.
     * @param paged the target {@link PageResponse} to have its properties set.
     */
    @SuppressWarnings("rawtypes")
    public static void setParsedPagination(JSONObject json, PageResponse paged)
            throws JSONException {

        // Missing flags default to false, and missing or blank start tokens become null. A
        // response without these keys therefore reads as having no neighbouring pages.
        paged.setHasNextPage(optBoolean(json, "hasNextPage"));
        paged.setHasPreviousPage(optBoolean(json, "hasPreviousPage"));
        paged.setNextPageStart(optString(json, "nextPageStart"));
        paged.setPreviousPageStart(optString(json, "previousPageStart"));
    }
}
