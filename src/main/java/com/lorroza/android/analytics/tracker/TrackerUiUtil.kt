/*
 * Walks a view tree to attach click-tracking listeners to tagged views, and derives screen names
 * from the hosting BaseActivity so click events can be prefixed per screen. Listeners are added
 * only where no click listener exists yet, so handlers set earlier are kept.
 */
package com.lorroza.android.analytics.tracker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.commons.util.Logger

object TrackerUiUtil {

    private val LOG = Logger(TrackerUiUtil::class.java)

    /**
     * Adds click tracking to every tagged view in the tree that has no click listener yet.
     */
    @JvmStatic fun addTrackerToViews(rootView: View) {
        applyToChildren(rootView) { view -> addTracker(view) }
    }

    /**
     * Pre-order recursion: the root gets the action before its children, so a tagged ViewGroup is
     * tracked too.
     */
    private fun applyToChildren(rootView: View, action: (View) -> Unit) {
        action(rootView)
        if (rootView is ViewGroup) {
            (0 until rootView.childCount).forEach { applyToChildren(rootView.getChildAt(it), action) }
        }
    }

    private fun addTracker(view: View) {
        // Returns early when the view already has a click listener or its tag is null.
        view.takeUnless { it.hasOnClickListeners() }?.tag ?: return
        view.setOnClickListener(TrackerOnClickListener())
    }

    /**
     * Appends an underscore to the screen name, e.g. "home" becomes "home_". Any other context
     * gives an empty prefix, so event names fall back to the bare tag.
     */
    @JvmStatic fun getScreenPrefix(context: Context): String {
        return if (context is BaseActivity) {
            context.getEventScreenName() + "_"
        } else {
            ""
        }
    }

    @JvmStatic fun getScreenName(context: Context): String {
        return if (context is BaseActivity) {
            context.getEventScreenName()
        } else {
            ""
        }
    }
}
