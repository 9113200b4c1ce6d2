/*
 * Wraps an OpEventLogger so that start, success and fail are all reported under one fixed feature
 * name and the same action name, differing only in which logger method is called and, for fail,
 * the error text passed along.
 */
package com.lorroza.android.internaltools.impersonation

import com.lorroza.android.tracker.operational.OpEventLogger

internal class ImpersonationOpEventLogger(private val opEventLogger: OpEventLogger) {

    fun start() {
        opEventLogger.start(feature = VAL_FEATURE_IMPERSONATION, action = VAL_ACTION_START)
    }

    fun success() {
        opEventLogger.success(feature = VAL_FEATURE_IMPERSONATION, action = VAL_ACTION_START)
    }

    fun fail(errorMessage: String) {
        opEventLogger.fail(
            feature = VAL_FEATURE_IMPERSONATION,
            action = VAL_ACTION_START,
            error = errorMessage
        )
    }

    companion object {
        private const val VAL_FEATURE_IMPERSONATION = "impersonation"
        private const val VAL_ACTION_START = "start"
    }
}
