/*
 * Static helpers that assemble query parameters and JSON request bodies. newGetItemsParams turns a
 * collection id, workflow states and a pager into name/value pairs.
 * buildNewSaveRequestBodyFromRawItem serializes a RawItem's item with gson, then overlays fields
 * taken from its body, its item and its stored raw JSON, where getValueFromJsonString supplies
 * defaults for missing keys. buildSignupRequest serializes the signup fields as JSON.
 */
package com.lorroza.android.squarespaceapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.model.SignupRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;

class SquarespaceRequestBuilder {

  private static final Logger LOG = new Logger(SquarespaceRequestBuilder.class);

  private SquarespaceRequestBuilder() {}

  static List<NameValuePair> newGetItemsParams(String collectionId, List<Integer> workflowStateList, RangePager pager) {
    // States are joined with commas, so [1, 4] gives "1,4" and an empty list gives an empty
    // string.
    String workflowState = StringUtils.join(workflowStateList, ',');
    List<NameValuePair> p = new ArrayList<>();
    p.add(RequestUtils.newParam("collectionId", collectionId));
    p.add(RequestUtils.newParam("workflowState", workflowState));
    p.addAll(RequestUtils.newPageParams(pager));
    return p;
  }

  static RequestBody buildNewSaveRequestBodyFromRawItem(RawItem rawItem) {
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    String json = gson.toJson(rawItem.getItem());
    // The body string is parsed into a JSON tree so it is embedded as nested JSON rather than as
    // one quoted string.
    JsonElement body = gson.fromJson(rawItem.getBody(), JsonElement.class);
    JsonObject requestObject = gson.fromJson(json, JsonObject.class);
    // addProperty and add replace any same-named field that gson already produced from the item.
    requestObject.addProperty("addedOn", rawItem.getItem().getPublishOn());
    requestObject.add("body", body);
    requestObject.addProperty("recordType", 1);
    requestObject.addProperty("isClient", true);
    // Each value comes from the raw JSON when it has the key; otherwise displayIndex is 0 and
    // unsaved is false, and customContent is null, which add stores as JsonNull and this Gson then
    // omits from the output because it does not serialize nulls.
    requestObject.add("displayIndex", getValueFromJsonString(rawItem.getJson(), "displayIndex", new JsonPrimitive(0)));
    requestObject.add("customContent", getValueFromJsonString(rawItem.getJson(), "customContent", null));
    requestObject.add("unsaved", getValueFromJsonString(rawItem.getJson(), "unsaved", new JsonPrimitive(false)));
    requestObject.add("excerpt", rawItem.getItem().getExcerpt());
    requestObject.add("shareStates", rawItem.getItem().getShareStates());
    return RequestBody.create(MediaType.parse("application/json"), gson.toJson(requestObject));
  }

  public static RequestBody buildSignupRequest(String emailAddress, String password, String firstName, String lastName, String website) throws JSONException, UnsupportedEncodingException {
    SignupRequest request = new SignupRequest(firstName, lastName, emailAddress, password, website);
    Gson gson = new Gson();
    String json = gson.toJson(request);
    return RequestBody.create(MediaType.parse("application/json"), json);
  }

  /**
   * Returns backupValue unless jsonString parses to an object containing key.
   */
  private static JsonElement getValueFromJsonString(String jsonString, String key, JsonPrimitive backupValue) {
    JsonElement rv = backupValue;
    if (jsonString != null) {
      Gson gson = new Gson();
      // A non-null string that is not valid JSON makes fromJson throw, and that exception reaches
      // the caller; a key that is present with a JSON null value returns that null rather than the
      // backup, so {"displayIndex":3} gives 3 and "{}" gives the backup.
      JsonElement json = gson.fromJson(jsonString, JsonElement.class);
      if (json.isJsonObject()) {
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has(key)) {
          rv = jsonObject.get(key);
        }
      }
    }
    return rv;
  }

}
