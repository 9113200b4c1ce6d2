/*
 * Opens a URI with a plain ACTION_VIEW intent when custom tabs cannot be used, and records each
 * outcome as a browser failure. When nothing handles the intent, it logs the problem and shows a
 * toast instead.
 */
package com.lorroza.android.commons.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Opens the uri in the default browser when no suitable custom tabs are available
 */
public class DefaultCustomTabFallback(
    opEventLogger: OpEventLogger
) : CustomTabFallback {

    private val browserOpTracker = BrowserOpTracker(opEventLogger)

    override fun openUri(activity: Activity, uri: Uri) {
        // The exception is built only to attach a stack trace to the log; it is never thrown.
        LOG.error("Suitable custom-tabs not found, falling back to default browser", NoCustomTabsException())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        if (AppUtils.isIntentAvailable(activity, intent)) {
            // Recorded as a failure with reason default_opened, which separates fallback opens
            // from custom-tab successes.
            browserOpTracker.trackFailure("default_opened")
            activity.startActivity(intent)
        } else {
            val exception = NoBrowserException()
            browserOpTracker.trackFailure("no_browser_found", exception)
            LOG.error("No browser found!", exception)
            Toast.makeText(activity, "Action not supported", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private val LOG = Logger(CustomTabActivityHelper::class)
    }
}
