/*
 * Connects the app to the Crashlytics crash reporter and copies crashes and logged errors into the
 * app's own tracker. init registers the kit and installs an uncaught-exception handler that
 * records a crash event and then hands off to the earlier handler. It also routes every logged
 * throwable to logException, which sends the throwable to Crashlytics and records a non-fatal
 * tracker event. A thread-local flag stops a report from setting off another one through the
 * logger. The remaining methods set string attributes, log screen transitions and convert tracker
 * events into Answers custom events, and most of their failures are caught and logged instead of
 * thrown.
 */
package com.lorroza.android.tracker;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import io.fabric.sdk.android.Fabric;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public class CrashlyticsHelper {
    private static final Logger LOG = new Logger(CrashlyticsHelper.class.getSimpleName());
    /**
     * The handler that was in place before init, saved so crashes still reach it after ours
     * records them; it stays null until init runs.
     */
    private static Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    private static final String EVENT_CRASH = "crash";
    private static final String EVENT_NON_FATAL = "non_fatal";

    /**
     * Records first and then delegates, so the crash event is tracked before the earlier handler
     * runs.
     */
    private static final Thread.UncaughtExceptionHandler internalCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            reportCrashEventToTracker(EVENT_CRASH, ex);
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
            }
        }
    };

    /**
     * Set on a thread while it reports, so a failure logged during the report is not reported again.
     */
    private static final ThreadLocal<Boolean> reporting = new ThreadLocal<>();

    private static void reportCrashEventToTracker(String eventType, Throwable ex) {
        // A nested call on the same thread returns here without tracking anything.
        if (reporting.get() != null) {
            return;
        }
        reporting.set(Boolean.TRUE);
        try {
            JSONObject data = new JSONObject();
            if (ex != null) {
                // Only the message is kept, and it may itself be null; no stack trace is sent.
                data.put("error", ex.getMessage());
            }
            Tracker.track(new Event.Builder()
                    .name(eventType)
                    .timestamp(new Date())
                    .data(data)
                    .build());
        } catch (Exception e) {
            Log.e("CrashlyticsHelper", "Failed to report crash event to tracker", e);
        } finally {
            // Cleared in finally so that later reports on this thread still go through, even when
            // tracking throws.
            reporting.remove();
        }
    }

    public static void setCustomAttribute(final String attrName, final String attrValue) {
        try {
            // A null instance is treated as the kit not being initialized, so the attribute is
            // skipped and an error is logged.
            if (Crashlytics.getInstance() != null) {
                Crashlytics.setString(attrName, attrValue);
            } else {
                LOG.error("Set custom attr called before init");
            }
        } catch (Exception e) {
            LOG.error("Failed to set custom attribute: " + attrName, e);
        }
    }

    static void init(Application application, String installationId, boolean isEnabled) {
        try {
            Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(!isEnabled)
                        .build())
                .build();
            Fabric.with(application, crashlyticsKit);
            // Read after Fabric.with, so the saved handler is whatever was installed at that
            // point.
            defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(internalCaughtExceptionHandler);
            // Every logger call that carries a throwable becomes a Crashlytics exception and a
            // non-fatal tracker event, whatever its level.
            Logger.setLogListener(new Logger.LogListener() {
                @Override
                public void onLogEvent(int logLevel, String logTag, String msg, Throwable exception) {
                    if (exception != null) {
                        logException(exception);
                    }
                }
            });
            // Runs after the kit is registered, so the instance check in setCustomAttribute can
            // pass.
            setCustomAttribute("installationId", installationId);
        } catch (Exception e) {
            LOG.error("Crashlytics init issue", e);
        }
    }

    /**
     * Logs a KPI to Crashlytics Answers kit.
     * @param event The analytics event to log
     */
    public static void logCustomKPI(Event event) {
        // Conversion and sending each catch their own errors, so this outer catch only sees
        // failures outside both.
        try {
            logCustomEvent(getCustomEventFromAnalyticsEvent(event));
        } catch (Exception e) {
            LOG.error("Unable to send KPI", e);
        }
    }

    private static void logCustomEvent(CustomEvent customEvent) {
        try {
            Answers answers = Answers.getInstance();
            // Nothing is sent when Answers returns null.
            if (answers != null && customEvent != null) {
                answers.logCustom(customEvent);
            }
        } catch (Exception e) {
            LOG.error("Unable to send KPI", e);
        }
    }

    static void logScreenVisitEvent(Activity activity, String state) {
        try {
            if ( Crashlytics.getInstance() != null ) {
                // A null activity throws here inside the try and is logged instead of propagating.
                String activityName = activity.getClass().getSimpleName();
                Crashlytics.log(" Screen " + state + ": " + activityName);
                // The state is used as the attribute key, so each of started, resumed, paused and
                // stopped holds the latest activity name for that state.
                setCustomAttribute(state, activityName);
            } else {
                LOG.error("Crashlytics log called before init.");
            }
        } catch (Exception e) {
            LOG.error("Error logging screen visits", e);
        }
    }

    private static CustomEvent getCustomEventFromAnalyticsEvent(Event event) {
        // The custom event is named after the tracker event, and only attribute values of
        // supported types are copied.
        CustomEvent customEvent = new CustomEvent(event.getName());
        try {
            JSONObject data = event.getData();
            if (data != null) {
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String attrName = keys.next();
                    Object attrValue = data.get(attrName);
                    if (attrValue instanceof String) {
                        String attrValueString = (String) attrValue;
                        // Empty strings and strings that match an email address pattern are
                        // dropped, and both cases log the same error.
                        if (!TextUtils.isEmpty(attrValueString) && !Patterns.EMAIL_ADDRESS.matcher(attrValueString).matches()) {
                            customEvent.putCustomAttribute(attrName, (String) attrValue);
                        } else {
                            LOG.error("Trying to log email to a KPI event: " + event.getName());
                        }
                    } else if (attrValue instanceof Boolean) {
                        // Booleans are sent as the strings true or false; values of other types,
                        // such as nested objects or arrays, are skipped.
                        customEvent.putCustomAttribute(attrName, Boolean.toString((Boolean) attrValue));
                    } else if (attrValue instanceof Number) {
                        customEvent.putCustomAttribute(attrName, (Number) attrValue);
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through the loop keeps the attributes added so far, and the
            // event is still returned.
            LOG.error("Error logging fabric event", e);
        }
        return customEvent;
    }

    public static void logException(Throwable exception) {
        try {
            if (Crashlytics.getInstance() != null) {
                Crashlytics.logException(exception);
            } else {
                Log.e("CrashlyticsHelper", "Crashlytics log called before init.");
            }
            // Runs even when Crashlytics is not initialized, so the tracker still records the
            // error.
            reportCrashEventToTracker(EVENT_NON_FATAL, exception);
        } catch (Exception e) {
            // Swallow the exception if any
            Log.e("CrashlyticsHelper", "Error trying to log to crashlytics");
        }
    }
}
