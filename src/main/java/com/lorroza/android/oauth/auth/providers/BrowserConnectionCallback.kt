/*
 * Opens a fixed URI in a custom tab once the tab service reports it is ready to load, then tells
 * the OAuth consumer that login has begun.
 */
package com.lorroza.android.oauth.auth.providers

import android.app.Activity
import android.net.Uri
import com.lorroza.android.commons.browser.ConnectionCallback
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.oauth.auth.OAuthConsumer
import java.lang.ref.WeakReference

internal class BrowserConnectionCallback(
  private val customTabActivityHelper: CustomTabActivityHelper,
  activity: Activity,
  private val uri: Uri,
  oAuthConsumer: OAuthConsumer
) : ConnectionCallback {

    /**
     * Weak references let a pending callback outlive the activity and consumer; if either has been
     * collected, its step is just skipped.
     */
    private val activityRef = WeakReference(activity)
    private val oAuthConsumerRef = WeakReference(oAuthConsumer)

    override fun onCustomTabsDisconnected() {}

    override fun onCustomTabsConnected() {}

    override fun onCustomTabsReadyToLoad() {
        activityRef.get()?.let {
            customTabActivityHelper.loadUri(it, uri, true)
        }
        oAuthConsumerRef.get()?.onLoginStart()
    }
}
