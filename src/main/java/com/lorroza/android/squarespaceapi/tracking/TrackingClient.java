/*
 * Sends tracking events to the backend through the Retrofit interface, either one at a time or as
 * a batch, and reduces each reply to its success flag. The constructor builds one shared client
 * plus a default API bound to the unauthenticated identifier, and batches use that API. Single
 * events look up an API for the given subdomain on each call. Auth failures reach callers of the
 * site-level method as checked exceptions, but the batch and unauthenticated paths wrap them in
 * unchecked ones.
 */
package com.lorroza.android.squarespaceapi.tracking;

import com.google.gson.JsonObject;
import com.lorroza.android.squarespaceapi.JsonTranslator;
import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;

public class TrackingClient {
    /**
     * Passed wherever a subdomain is expected, both for the default API and for unauthenticated
     * single events.
     */
    private static final String UNAUTHENTICATED_IDENTIFIER = "www";

    private final SquarespaceClient squarespaceClient;
    private final TrackingApi api;

    public TrackingClient(Retrofitter retrofitter) {
        this.squarespaceClient = new SquarespaceClient(retrofitter);
        // Must come after the client assignment above, because api() reads squarespaceClient.
        this.api = api();
    }

    public boolean recordBatch(List<TrackingEvent> events) {
        try {
            Call<JsonObject> call = api.recordEventBatch(toJSONArray(events));
            // The reply body is converted to JSON, and its "success" field decides the returned
            // value.
            return JsonTranslator.convert(squarespaceClient.hitApi(call).body()).optBoolean("success");
        } catch (SquarespaceAuthException e) {
            throw new RuntimeException("Authentication error for unauthenticated event: " + events, e);
        }
    }

    public boolean recordUnauthenticated(TrackingEvent event) {
        try {
            return recordSiteLevel(UNAUTHENTICATED_IDENTIFIER, event);
        } catch (SquarespaceAuthException e) {
            throw new RuntimeException("Authentication error for unauthenticated event: " + event, e);
        }
    }

    public boolean recordSiteLevel(String subDomain, TrackingEvent event) throws SquarespaceAuthException {
        Call<JsonObject> call = squarespaceClient.getApi(subDomain, TrackingApi.class).recordEvent(
                (event.event),
                event.t,
                safeData(event));
        // Unlike the batch path, this call passes the subdomain to the client along with the call.
        return squarespaceClient.hitApiForJsonObject(call, subDomain).optBoolean("success");
    }

    private TrackingApi api() {
        return squarespaceClient.getApi(UNAUTHENTICATED_IDENTIFIER, TrackingApi.class);
    }

    private static String safeData(TrackingEvent event) {
        // Returns null when there is no payload, and Retrofit skips a null form field instead of
        // sending it as text.
        return event.data != null ? event.data.toString() : null;
    }

    private static RequestBody toJSONArray(List<TrackingEvent> events) {
        try {
            JSONArray batch = new JSONArray();
            for (TrackingEvent event : events) {
                batch.put(TrackingEvent.toJSONObject(event));
            }
            // Each event becomes one element of a JSON array, and the array is sent as the whole
            // body, so an empty list sends []. Any JSON failure is rethrown unchecked.
            return RequestBody.create(MediaType.parse("application/json"), batch.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
