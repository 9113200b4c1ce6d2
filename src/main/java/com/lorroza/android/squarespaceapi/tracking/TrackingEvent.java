/*
 * Holds one tracking event as its epoch-millisecond time, its name and an optional JSON payload,
 * and converts it to the JSON object form used in batch requests. A null date falls back to the
 * current time at construction, and the payload is stored as a string.
 */
package com.lorroza.android.squarespaceapi.tracking;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvent {
    public final long t;
    public final String event;
    public final JSONObject data;

    public TrackingEvent(Date t, String event) {
        this(t, event, null);
    }

    public TrackingEvent(Date t, String event, JSONObject data) {
        this.t = t != null ? t.getTime() : new Date().getTime();
        this.event = event;
        this.data = data;
    }

    public static JSONObject toJSONObject(TrackingEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("t", event.t);
        json.put("event", event.event);
        if (event.data != null) {
            json.put("data", event.data.toString());
        }
        return json;
    }
}
