/*
 * Extensions on View and ViewGroup. They run an action once before the next draw, list a group's
 * children, fade a view in or out with 200 ms alpha animations, throttle clicks to one per 500 ms,
 * and post a delayed lambda.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.jakewharton.rxbinding2.view.RxView
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import java.util.concurrent.TimeUnit

fun View.onPreDraw(runnable: () -> Unit) {
    val viewTreeObserver = viewTreeObserver
    // If the observer is no longer alive, no listener is added and the action never runs.
    if (viewTreeObserver.isAlive) {
        val view = this
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself before calling the action, so the action fires only
                // on the first pre-draw pass; returning true lets that draw go ahead.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                runnable()
                return true
            }
        })
    }
}

fun ViewGroup.getChildren(): List<View> {
    val children = mutableListOf<View>()
    (0..childCount - 1).forEach { i ->
        children.add(getChildAt(i))
    }
    return children
}

fun View.fadeIn() {
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200).start()
}

fun View.fadeOut() {
    // Only a visible view is animated, and it ends as GONE, which is why fadeIn sets VISIBLE
    // before raising alpha back to 1.
    if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(200).withEndAction {
            visibility = View.GONE
        }.start()
    }
}

fun View.throttleClicks(function: TrackerOnClickListener) {
    // throttleFirst passes the first click and drops any others that arrive within the next 500
    // ms.
    RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { function.onClick(this) }
}

fun View.postDelayed(delayMillis: Long, action: () -> Unit) {
    postDelayed({ action() }, delayMillis)
}
