/*
 * Kotlin extensions that log a click interaction event named after the view's tag, prefixed with
 * the screen name when the context is a BaseActivity.
 */
@file:JvmName("TrackerUiUtilKt")

package com.lorroza.android.analytics.tracker

import android.view.View
import com.lorroza.android.tracker.Tracker

/**
 * The click is tracked before the handler runs, so a view without a tag throws and the handler is
 * never called.
 */
fun View.setOnClickListenerWithTracking(function: () -> Unit) {
    setOnClickListener {
        trackClick()
        function()
    }
}

fun View.trackClick() {
    // Screen "home" with tag "save" gives "home_save"; in another context it is just "save".
    val tag = this.tag ?: throw NoTrackerTagException()
    val context = this.context
    val screenPrefix = TrackerUiUtil.getScreenPrefix(context)
    Tracker.trackNonIdentifiableAppUsageMetric(
            TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.CLICK, screenPrefix + tag))
}
