/*
 * Reports the start and the success of a received push as operational events. Both events carry
 * the same feature and action tags.
 */
package com.lorroza.android.pushmessaging

import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Operation event logger for push messaging related events
 */
class MessagingTracker(
    private val opEventLogger: OpEventLogger = DefaultOpEventLogger()
) {

    fun trackReceiveStart() {
        opEventLogger.start(
            feature = VALUE_FEATURE,
            action = VALUE_ACTION
        )
    }

    fun trackReceiveSuccess() {
        opEventLogger.success(
            feature = VALUE_FEATURE,
            action = VALUE_ACTION
        )
    }

    /**
     * Both tracking calls use these values, so the two events stay tagged alike.
     */
    companion object {
        private const val VALUE_FEATURE = "push"
        private const val VALUE_ACTION = "received"
    }
}
