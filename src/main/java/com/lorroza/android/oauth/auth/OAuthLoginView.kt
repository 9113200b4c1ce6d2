/*
 * A WebView whose constructors all call init. init turns on JavaScript and multiple windows and
 * wipes cache, history and cookies, so each login page starts without saved state.
 */
package com.lorroza.android.oauth.auth

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class OAuthLoginView : WebView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean) : super(context, attrs, defStyleAttr, privateBrowsing) {
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    internal fun init() {
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(true)

        // always load from network
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Passing true also deletes disk-cached files, not only memory, while LOAD_NO_CACHE above
        // covers later loads.
        clearCache(true)
        // This runs at construction, before any page loads, so the back stack starts empty.
        clearHistory()

        // Ensure fresh cookie jar during authentication
        CookieManager.getInstance().removeAllCookies {}
    }
}
