package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Allows SnapHelper to detect when a user uses a smooth scroll
 * to navigate between items in a RecyclerView by default, snapping
 * only activates after the user touches and then releases the RecyclerView.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val onSnapPositionChange: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * This starts at NO_POSITION, so the first real snap position always counts as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In idle mode, a change is reported only once scrolling has stopped.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            notifySnapPositionChange(recyclerView)
        }
    }

    private fun notifySnapPositionChange(recyclerView: RecyclerView) {
        val currentSnapPosition = snapHelper.getSnapPosition(recyclerView)
        // onScrolled fires many times for each scroll, but the callback runs only when the snapped
        // item differs.
        val snapPositionChanged = snapPosition != currentSnapPosition
        if (snapPositionChanged) {
            onSnapPositionChange(currentSnapPosition)
            snapPosition = currentSnapPosition
        }
    }

    /**
     * Tells the [onSnapPositionChange] listener that items in the list may have changed.
     */
    fun onItemsChanged() {
        // The stored position is sent without comparing it, so it fires even when unchanged.
        onSnapPositionChange(snapPosition)
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
