/*
 * Immutable tagged result of parsing a response body. The type field names which one of jsonArray,
 * jsonObject or html is set; each factory leaves the other two null, and EMPTY leaves all three
 * null. Readers should switch on type before touching a field.
 */
package com.lorroza.android.squarespaceapi;

import org.json.JSONArray;
import org.json.JSONObject;

public class SquarespaceResponse {

  public static enum ResponseType {
    JSON_ARRAY, JSON_OBJECT, HTML, EMPTY
  }

  public final ResponseType type;
  public final JSONArray jsonArray;
  public final JSONObject jsonObject;
  public final String html;

  static SquarespaceResponse from(JSONObject jsonObject) {
    return new SquarespaceResponse(ResponseType.JSON_OBJECT, null, jsonObject, null);
  }

  static SquarespaceResponse from(JSONArray jsonArray) {
    return new SquarespaceResponse(ResponseType.JSON_ARRAY, jsonArray, null, null);
  }

  static SquarespaceResponse from(String html) {
    return new SquarespaceResponse(ResponseType.HTML, null, null, html);
  }

  static SquarespaceResponse fromEmpty() {
    return new SquarespaceResponse(ResponseType.EMPTY, null, null, null);
  }

  SquarespaceResponse(ResponseType type, JSONArray jsonArray, JSONObject jsonObject, String html) {
    this.type = type;
    this.jsonArray = jsonArray;
    this.jsonObject = jsonObject;
    this.html = html;
  }

}
