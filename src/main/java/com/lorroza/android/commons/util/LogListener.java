package com.lorroza.android.commons.util;

/**
 * An interface that may be attached to a Logger
 * to receive an event when the Logger logs.
 */

public interface LogListener {
    /**
     * logcatLevel uses the android.util.Log priority constants.
     */
    void onLogEvent(int logcatLevel, String tag, String message, Throwable t);
}
