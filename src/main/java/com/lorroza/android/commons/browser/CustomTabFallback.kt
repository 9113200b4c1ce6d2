/*
 * Opens a URI when no custom-tabs browser package is available.
 */
package com.lorroza.android.commons.browser

import android.app.Activity
import android.net.Uri

public interface CustomTabFallback {
    public fun openUri(activity: Activity, uri: Uri)
}
