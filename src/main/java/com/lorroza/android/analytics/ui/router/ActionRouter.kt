package com.lorroza.android.analytics.ui.router

import android.os.SystemClock
import io.reactivex.functions.Action

/**
 * Runs the user actions of one screen, dropping any that come within [THROTTLE_MILLIS] of the
 * last one run, so a double tap opens a screen or sends a request only once.
 */
class ActionRouter {

    private var lastActionTime: Long? = null

    fun throttle(action: Action) {
        val now = SystemClock.elapsedRealtime()
        val last = lastActionTime
        if (last == null || now - last >= THROTTLE_MILLIS) {
            lastActionTime = now
            action.run()
        }
    }

    companion object {
        private const val THROTTLE_MILLIS = 500L
    }
}
