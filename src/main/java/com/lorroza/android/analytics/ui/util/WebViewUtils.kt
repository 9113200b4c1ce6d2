/*
 * Opens a web address for the user, logging a view event through Tracker first. loadUrl tries a
 * Chrome Custom Tab with the theme's toolbar colour, slide animations and the left drawable as its
 * close icon. If launching it throws ActivityNotFoundException, it falls back to a plain
 * ACTION_VIEW intent. Only when no activity resolves for that either does it show a
 * browser-not-found toast. A null url does nothing and tracks no event.
 */
package com.lorroza.android.analytics.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.britevex.kandroid.d
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.extensions.getBitmap
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.ui.toast.ToastUtils

class WebViewUtils {
    companion object {
        private val LOG = Logger(WebViewUtils::class.java)

        fun loadUrl(context: Context, url: String?) {
            if (url != null) {
                Tracker.track(TrackerHelper.buildViewEvent(context.getString(R.string.web_view_event_name)))

                // Short-circuit order matters: the browser intent is tried only after Custom Tabs
                // fail, so one call never opens two screens.
                if (!attemptChromeCustomTabs(context, url) && !attemptBrowserIntent(context, url)) {
                    ToastUtils.show(context, R.string.browser_not_found)
                }
            }
        }

        private fun attemptChromeCustomTabs(context: Context, url: String): Boolean {
            val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(UIUtils.getThemeColor(context, R.attr.toolbarBackgroundColor))
                    .setStartAnimations(context, R.anim.slide_in_left, R.anim.drop)
                    .setExitAnimations(context, R.anim.rise, R.anim.slide_out_right)
                    .setCloseButtonIcon(context.getBitmap(R.drawable.left))
                    .build()

            try {
                customTabsIntent.launchUrl(context, Uri.parse(url))
                return true
            } catch (e: ActivityNotFoundException) {
                d(LOG, "Custom Tabs not available")
                return false
            }
        }

        private fun attemptBrowserIntent(context: Context, url: String): Boolean {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // Checking resolveActivity first avoids the ActivityNotFoundException that
            // startActivity throws when nothing can handle the URL.
            return if (browserIntent.resolveActivity(context.packageManager) == null) {
                d(LOG, "Browser not available")
                false
            } else {
                context.startActivity(browserIntent)
                true
            }
        }
    }
}
