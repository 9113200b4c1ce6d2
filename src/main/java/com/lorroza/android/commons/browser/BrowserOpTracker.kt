/*
 * Reports browser-launch outcomes to an OpEventLogger. Every call uses the same feature and action
 * constants, so only the logger method chosen (start, success or fail) tells the outcomes apart.
 */
package com.lorroza.android.commons.browser

import com.lorroza.android.tracker.operational.OpEventLogger

class BrowserOpTracker(private val opEventLogger: OpEventLogger) {

    fun trackStart() {
        opEventLogger.start(
            feature = KEY_FEATURE_BROWSER,
            action = KEY_ACTION_START
        )
    }

    fun trackSuccess() {
        opEventLogger.success(
            feature = KEY_FEATURE_BROWSER,
            action = KEY_ACTION_START
        )
    }

    fun trackFailure(
        error: String,
        exception: Exception? = null
    ) {
        // The error string is the failure reason; the exception is optional and defaults to null.
        opEventLogger.fail(
            feature = KEY_FEATURE_BROWSER,
            action = KEY_ACTION_START,
            error = error,
            exception = exception
        )
    }

    companion object {
        const val KEY_FEATURE_BROWSER = "android_browser"

        const val KEY_ACTION_START = "start"
    }
}
