/*
 * Reads the text out of a retrofit response and sorts that text into a SquarespaceResponse.
 * extractBody returns the success body's toString, or an empty string when there is no body, or
 * the raw error body text for a failed call. fromBody picks the kind of result by the first
 * character after trimming.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

class ResponseUtils {

  private static final Logger LOG = new Logger(ResponseUtils.class);

  static String extractBody(Response response) throws IOException {
    if (response.isSuccessful()) {
      Object o = response.body();
      return o == null ? "" : o.toString();
    } else {
      return response.errorBody().string();
    }
  }

  static SquarespaceResponse fromBody(String body) {
    if (Utils.isBlank(body)) {
      return SquarespaceResponse.fromEmpty();
    } else {
      body = body.trim();
      try {
        // A leading "[" means a JSON array and "<" means HTML; anything else is parsed as a JSON
        // object unless it starts with "Error" in any letter case, which becomes an unchecked
        // exception.
        if (body.startsWith("[")) {
          return SquarespaceResponse.from(new JSONArray(body));
        } else if (body.startsWith("<")) {
          return SquarespaceResponse.from(body);
        } else {
          if (StringUtils.startsWithIgnoreCase(body, "Error")) {
            throw new RuntimeException("Squarespace error: " + body);
          } else {
            return SquarespaceResponse.from(new JSONObject(body));
          }
        }
      } catch (JSONException e) {
        LOG.error("Error parsing response: " + body);
        throw new RuntimeException(e);
      }
    }
  }
}
