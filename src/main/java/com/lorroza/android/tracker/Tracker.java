/*
 * Public entry point for recording analytics events. A process-wide attribute map, filled through
 * setCustomAttribute and the id setters, is merged into each event's data by addMetaData. The
 * event then goes to the Tracker instance held by TrackerFactory, whose StoreQueue persists it on
 * the dispatcher thread. Static calls made before TrackerFactory.initialize find no tracker and
 * drop the event.
 */
package com.lorroza.android.tracker;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.tracker.business.StoreQueue;
import com.lorroza.android.tracker.model.Event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {

  private static final String WEBSITE_ID = "websiteId";
  private static final String INSTALLATION_ID = "installationId";
  private static final String MEMBER_ACCOUNT_ID = "memberAccountId";
  private static final String SESSION_ID = "sessionId";
  private static final String WEBSITE_IDENTIFIER = "websiteIdentifier";

  private static final Logger LOG = new Logger(Tracker.class);
  /**
   * Shared by all threads and all events; ConcurrentHashMap rejects null keys and values, which is
   * why setCustomAttribute filters nulls.
   */
  private static final ConcurrentHashMap<String, String>
      attributes = new ConcurrentHashMap<>();

  private final StoreQueue storeQueue;

  Tracker(StoreQueue storeQueue) {
    this.storeQueue = storeQueue;
  }

  private void record(Event event) {
    storeQueue.queue(event);
  }

  @AnyThread
  public static void track(Event event) {
    try {
      Tracker tracker = TrackerFactory.getTracker();
      if (tracker != null) {
        // addMetaData runs on the caller's thread; only storage happens on the queue's thread.
        tracker.record(addMetaData(event));
      }
    } catch (Exception e) {
      CrashlyticsHelper.logException(e);
      LOG.error("Error tracking an event", e);
    }
  }

  private static Event addMetaData(@NonNull Event event) throws JSONException {
    // Events without data get a fresh object, so attributes are still attached.
    JSONObject data = event.getData() != null ? event.getData() : new JSONObject();

    for (Map.Entry<String, String> attribute : attributes.entrySet()) {
      // Values that Utils.isBlank rejects are skipped. A kept attribute whose key also appears in
      // the event data replaces that value, since JSONObject.put overwrites: data {"siteId":"a"}
      // plus attribute siteId="b" gives {"siteId":"b"}.
      if (!Utils.isBlank(attribute.getValue())) {
        data.put(attribute.getKey(), attribute.getValue());
      }
    }

    // The returned event is a new object built from the original name and timestamp and the merged
    // data.
    return new Event.Builder()
            .name(event.getName())
            .timestamp(event.getTimestamp())
            .data(data)
            .build();
  }

  /**
   * Set attributes that are included in all events sent.
   *
   * @param key   attribute name
   * @param value attribute value
   */
  public static void setCustomAttribute(String key, String value) {
    // A null value removes the key, so passing null to a setter stops that attribute being sent; a
    // null key is ignored.
    if (key != null && value != null) {
      attributes.put(key, value);
    } else if(key != null) {
      attributes.remove(key);
    }
  }

  public static void setWebsiteId(String value) {
    setCustomAttribute(WEBSITE_ID, value);
    // The value is also sent to the crash-reporting helper, as with the installation and member
    // account ids; setWebsiteIdentifier and setSessionId skip this.
    CrashlyticsHelper.setCustomAttribute(WEBSITE_ID, value);
  }

  public static void setInstallationId(String value) {
    setCustomAttribute(INSTALLATION_ID, value);
    CrashlyticsHelper.setCustomAttribute(INSTALLATION_ID, value);
  }

  public static void setMemberAccountId(String value) {
    setCustomAttribute(MEMBER_ACCOUNT_ID, value);
    CrashlyticsHelper.setCustomAttribute(MEMBER_ACCOUNT_ID, value);
  }

  public static void setWebsiteIdentifier(String value) {
    setCustomAttribute(WEBSITE_IDENTIFIER, value);
  }

  static void setSessionId(String value) {
    setCustomAttribute(SESSION_ID, value);
  }

  public static void clearExistingEvents() {
    final Tracker tracker = TrackerFactory.getTracker();
    // Before initialization this does nothing; otherwise pending queue work is dropped and stored
    // events are wiped through StoreQueue.
    if (tracker != null) {
      tracker.storeQueue.clearExistingEvents();
    }
  }

  /**
   * Tracks the event and also logs it as a custom KPI.
   */
  public static void trackNonIdentifiableAppUsageMetric(@NonNull final Event event) {
    try {
      // Tracker.track catches its own exceptions, so this catch covers the KPI logging and the log
      // line.
      Tracker.track(event);
      CrashlyticsHelper.logCustomKPI(event);
      LOG.info("Tracking non-identifiable message: " + event.toString());
    } catch (Exception e) {
      LOG.error("Error creating post refresh event", e);
    }
  }
}
