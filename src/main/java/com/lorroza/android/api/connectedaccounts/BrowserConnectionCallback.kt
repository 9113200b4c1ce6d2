/*
 * A Custom Tabs connection callback that loads one fixed URI when the helper reports it is ready,
 * and ignores connect and disconnect events.
 */
package com.lorroza.android.api.connectedaccounts

import android.app.Activity
import android.net.Uri

import com.lorroza.android.commons.browser.ConnectionCallback
import com.lorroza.android.commons.browser.CustomTabActivityHelper

import java.lang.ref.WeakReference

class BrowserConnectionCallback(private val customTabActivityHelper: CustomTabActivityHelper,
                                activity: Activity,
                                private val uri: Uri) : ConnectionCallback {
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun onCustomTabsConnected() {
    }

    override fun onCustomTabsReadyToLoad() {
        activityRef.get()?.let {
            customTabActivityHelper.loadUri(it, uri, true)
        }
    }

    override fun onCustomTabsDisconnected() {
    }
}
