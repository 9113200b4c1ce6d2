/*
 * Declares the HTTP calls for recording tracking events. A single event goes out as a URL-encoded
 * form, and a batch goes out as a prebuilt request body. Both use paths under the same versioned
 * base and return the raw JSON reply.
 */
package com.lorroza.android.squarespaceapi.tracking;

import com.google.gson.JsonObject;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrackingApi {
    String BASE_PATH = "/api/2";
    String RECORD_EVENT_PATH = BASE_PATH + "/events/RecordEvent";
    String RECORD_EVENTS_PATH = BASE_PATH + "/events/RecordEvents";

    @FormUrlEncoded
    @POST(RECORD_EVENT_PATH)
    Call<JsonObject> recordEvent(
            @Field("event") String event,
            @Field("t") long t,
            @Field("data") String data)
            throws SquarespaceAuthException;

    @POST(RECORD_EVENTS_PATH)
    Call<JsonObject> recordEventBatch(@Body RequestBody body)
            throws SquarespaceAuthException;
}
