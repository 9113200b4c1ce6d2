package com.lorroza.android.tracker;

import androidx.annotation.NonNull;

import com.lorroza.android.tracker.model.Event;

import java.util.Date;

import org.json.JSONObject;

/**
 * This class is used to track all of the network calls that happen
 * in the native client.
 */
public class NetworkTracker {

  private static final String NETWORK_KEY = "network";
  private static final String SITE_ID_KEY = "siteId";

  /**
   * Call this method to create an event synchronously for a network request. The siteId will be
   * inferred from the {@link JSONObject} that is passed in if the
   * {@link com.lorroza.android.tracker.NetworkTracker#SITE_ID_KEY} is present, otherwise it
   * will default to an empty siteId.
   *
   * @param data network request data to attach to the event
   */
  public static void track(@NonNull final JSONObject data) {
    try {
      // A missing siteId becomes an empty identifier rather than null.
      final String siteId = (data.has(SITE_ID_KEY) ? data.getString(SITE_ID_KEY) : "");
      final Event event = new Event.Builder()
          .name(NETWORK_KEY)
          .identifier(siteId)
          .timestamp(new Date())
          .data(data)
          .build();

      Tracker.track(event);
    } catch (Exception e) {
      // Failures go to CrashlyticsHelper only; the caller never sees an exception.
      CrashlyticsHelper.logException(e);
    }
  }
}
