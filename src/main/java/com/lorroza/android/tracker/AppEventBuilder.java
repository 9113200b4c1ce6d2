/*
 * Builds the app lifecycle tracking events: connectivity, session start and end, screen views,
 * orientation and install. Each factory pairs a fixed short event name with a JSON payload from
 * the nested helper, and create stamps the result with the current time. Session start and install
 * carry no payload. The helper either wraps one key and value or assembles several keys, and it
 * logs JSON errors instead of failing, except in the single-value wrapper, which rethrows.
 */
package com.lorroza.android.tracker;

import android.content.pm.ActivityInfo;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class AppEventBuilder {

    private static final Logger LOG = new Logger(AppEventBuilder.class.getSimpleName());
    private static final String SESSION_BEGAN = "open";
    private static final String SESSION_ENDED = "close";
    private static final String SCREEN_VIEWED = "screen";
    private static final String ORIENTATION_CHANGED = "orient";
    private static final String REACHABILITY = "reachability";
    private static final String INSTALL = "install";

    private AppEventBuilder() {
    }

    static Event connectivityChanged(boolean isConnected) {
        return create(REACHABILITY, DataBuilder.connectivityChanged(isConnected));
    }

    static Event sessionStarted() {
        return create(SESSION_BEGAN, null);
    }

    /**
     * The payload treats duration as milliseconds.
     */
    static Event sessionEnded(long duration) {
        return create(SESSION_ENDED, DataBuilder.sessionEnded(duration));
    }

    /**
     * Either name may be null, and a null name is left out of the payload, so the event can carry
     * one key, both keys or none.
     */
    static Event screenEntered(String screen, String previousScreen) {
        return create(SCREEN_VIEWED, DataBuilder.screenViewed(screen, previousScreen));
    }

    static Event orientationChanged(int orientation) {
        return create(ORIENTATION_CHANGED, DataBuilder.orientationChanged(orientation));
    }

    static Event installed() {
        return create(INSTALL, null);
    }

    /**
     * The timestamp is taken here, so it marks when the event was built, not when it is sent.
     */
    private static Event create(String name, JSONObject data) {
        return new Event.Builder()
                .name(name)
                .timestamp(new Date())
                .data(data)
                .build();
    }

    /**
     * Turns each event's values into its JSON payload, keyed by short fixed names.
     */
    private static class DataBuilder {
        private static final String STATUS = "status";
        private static final String REACHABLE = "reachable";
        private static final String UNREACHABLE = "unreachable";
        private static final String ORIENTATION = "orientation";
        private static final String PORTRAIT = "portrait";
        private static final String LANDSCAPE = "landscape";
        private static final String DURATION = "duration";
        private static final String DURATION_SECS = "duration_secs";
        private static final String SCREEN_ENTER = "screen_enter";
        private static final String SCREEN_EXIT = "screen_exit";

        private static JSONObject connectivityChanged(boolean isConnected) {
            return build(STATUS, (isConnected) ? REACHABLE : UNREACHABLE);
        }

        private static JSONObject orientationChanged(int orientation) {
            // Only the portrait constant maps to portrait; every other value, including reverse
            // portrait or unspecified, is reported as landscape.
            return build(ORIENTATION, (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) ? PORTRAIT : LANDSCAPE);
        }

        private static JSONObject sessionEnded(long duration) {
            // For example, a duration of 65400 gives duration 65400 and duration_secs 65, because
            // toSeconds truncates.
            JSONObject json = build(DURATION, duration);
            try {
                json.put(DURATION_SECS, TimeUnit.MILLISECONDS.toSeconds(duration));
            } catch (Exception e) {
                LOG.error("Error in build event", e);
            }
            return json;
        }

        private static JSONObject screenViewed(String screen, String previousScreen) {
            JSONObject json = new JSONObject();
            try {
                if (screen != null) {
                    json.put(SCREEN_ENTER, screen);
                }

                if (previousScreen != null) {
                    json.put(SCREEN_EXIT, previousScreen);
                }
            } catch (JSONException e) {
                LOG.error("Error in screen viewed", e);
            }
            return json;
        }

        /**
         * A JSON error here is rethrown unchecked, so callers never receive a null payload.
         */
        private static JSONObject build(String type, Object value) {
            try {
                JSONObject wrapper = new JSONObject();
                wrapper.put(type, value);
                return wrapper;
            } catch (JSONException e) {
                LOG.error("Error in event build", e);
                throw new RuntimeException(e);
            }
        }
    }
}
