package com.lorroza.android.commons.browser

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle

import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.lorroza.android.commons.browser.helpers.CustomTabsHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * CustomTabActivityHelper wraps up some interactions with custom tabs, including service connection, intent building,
 * and finding and verifying a service.
 *
 * Upon connecting to the custom tabs service, it won't call your connectionCallback until it's available initially
 * so implement that to set any built Intent.
 */
public class CustomTabActivityHelper(

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public val opEventLogger: OpEventLogger = DefaultOpEventLogger()
) {

    /**
     * Non-null only between service connect and disconnect or unbind; gates rebinding, session
     * creation and mayLaunchUrl.
     */
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var connection: CustomTabsServiceConnection? = null
    private val browserOpTracker = BrowserOpTracker(opEventLogger)

    public var connectionCallback: ConnectionCallback? = null

    @JvmOverloads
    public fun loadUri(
        activity: Activity,
        uri: Uri,
        shouldUseKeepAliveService: Boolean = false,
        @ColorRes toolbarColor: Int = R.color.lib_commons_browser_tab_color,
        customTabsIntent: CustomTabsIntent = buildDefaultTabsIntent(activity, toolbarColor),
        fallback: CustomTabFallback = DefaultCustomTabFallback(opEventLogger)
    ) {
        // Null means no custom-tabs browser, so the fallback handles the launch.
        val packageNameToUse = CustomTabsHelper.getPackageNameToUse(activity)
        browserOpTracker.trackStart()
        if (shouldUseKeepAliveService) {
            // Only the custom-tab launch uses this intent; the fallback builds its own.
            CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent)
        }
        if (packageNameToUse == null) {
            fallback.openUri(activity, uri)
        } else {
            // Pinning the package sends the intent to the chosen custom-tabs browser.
            customTabsIntent.intent.setPackage(packageNameToUse)
            customTabsIntent.launchUrl(activity, uri)
            // Success is recorded only on this branch; the fallback records its own outcome.
            browserOpTracker.trackSuccess()
        }
    }

    /**
     * Check if the current supported device has a browser with custom tab support
     */
    public fun canUseCustomTabs(activity: Activity): Boolean {
        return CustomTabsHelper.getPackageNameToUse(activity) != null
    }

    /**
     * Default intent with the given toolbar color, a title and slide animations
     */
    private fun buildDefaultTabsIntent(
        activity: Activity,
        @ColorRes toolbarColor: Int
    ): CustomTabsIntent {
        // Local copy so the mutable property can be smart-cast.
        val session = this.session
        val builder = if (session != null) {
            CustomTabsIntent.Builder(session)
        } else {
            CustomTabsIntent.Builder()
        }

        return builder.setToolbarColor(ContextCompat.getColor(activity, toolbarColor))
            .setSecondaryToolbarColor(ContextCompat.getColor(activity, toolbarColor))
            .setShowTitle(true)
            .enableUrlBarHiding()
            .setStartAnimations(
                activity,
                com.lorroza.android.ui.R.anim.lib_ui_slide_in_left,
                com.lorroza.android.ui.R.anim.lib_ui_drop
            )
            .setExitAnimations(
                activity,
                com.lorroza.android.ui.R.anim.lib_ui_rise,
                com.lorroza.android.ui.R.anim.lib_ui_slide_out_right
            )
            .build()
    }

    /**
     * Build a new session between this instance and the connected browser, or reuse the existing one.
     * If the instance isn't connected, the session is cleared and null is returned.
     */
    private fun buildOrRetrieveSession(): CustomTabsSession? {
        if (client == null) {
            // No client means any earlier session is stale, so it is dropped.
            session = null
        } else if (session == null) {
            // If newSession yields null, this throws; only the connection callback catches it.
            session = client?.newSession(null) ?: throw ClientMissingException()
        }
        return session
    }

    /**
     * Associate a client service
     */
    public fun requestToStartCustomTabs(
        activity: Activity,
        connectionCallback: ConnectionCallback
    ) {
        // The callback is stored only when binding; otherwise the caller is told at once that it
        // can load.
        if (canUseCustomTabs(activity)) {
            this.connectionCallback = connectionCallback
            bindCustomTabsService(activity)
        } else {
            connectionCallback.onCustomTabsReadyToLoad()
        }
    }

    /**
     * Connect to the service
     */
    public fun bindCustomTabsService(activity: Activity) {
        // A non-null client means already connected, so repeat calls do nothing.
        if (client != null) {
            // client already bound
            return
        }
        // A pending or lost connection is released before a new one replaces it, so none leaks.
        unbindCustomTabsService(activity)

        // No supported package: nothing is bound and the callback never fires.
        val packageName = CustomTabsHelper.getPackageNameToUse(activity) ?: return

        val serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
                // warm up the browser and prepare a session
                customTabsClient.warmup(0L)
                client = customTabsClient
                // The session is created before the callbacks, so it exists once they signal
                // readiness.
                try {
                    buildOrRetrieveSession()
                } catch (e: ClientMissingException) {
                    LOG.error("Session creation failed.")
                }
                connectionCallback?.onCustomTabsConnected()
                // Always follows onCustomTabsConnected, in that order.
                connectionCallback?.onCustomTabsReadyToLoad()
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                // The client and its session are cleared here.
                client = null
                session = null
                connectionCallback?.onCustomTabsDisconnected()
            }
        }
        // Kept so unbindCustomTabsService can release this connection.
        connection = serviceConnection
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection)
    }

    /**
     * Disconnect from the service
     */
    public fun unbindCustomTabsService(activity: Activity) {
        // Does nothing if bind never got as far as creating a connection.
        connection?.let {
            activity.unbindService(it)
            connection = null
            client = null
            session = null
        }
    }

    /**
     * Used as a hint to the CustomTabs service that an URL may be opened subsequently
     */
    public fun mayLaunchUrl(
        uri: Uri,
        extras: Bundle?,
        otherLikelyBundles: List<Bundle>?
    ): Boolean {
        // An unconnected helper logs and returns false instead of creating a session.
        if (client == null) {
            LOG.error("Client null, mayLaunchUri call skipped.")
            return false
        }

        return buildOrRetrieveSession()?.mayLaunchUrl(uri, extras, otherLikelyBundles) ?: false
    }

    companion object {
        private val LOG = Logger(CustomTabActivityHelper::class)
    }
}
