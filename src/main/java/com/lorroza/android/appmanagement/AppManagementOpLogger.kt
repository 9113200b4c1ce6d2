/*
 * Reports operational start, success and failure events for a given action, all under the fixed
 * "app_management" feature, by forwarding them to OpEventLogger.
 */
package com.lorroza.android.appmanagement

import com.lorroza.android.tracker.operational.OpEventLogger

class AppManagementOpLogger(private val opEventLogger: OpEventLogger) {

    companion object {
        private const val FEATURE_PICKER: String = "app_management"
    }

    fun actionStart(action: String) {
        opEventLogger.start(feature = FEATURE_PICKER, action = action)
    }

    fun actionSuccess(action: String) {
        opEventLogger.success(feature = FEATURE_PICKER, action = action)
    }

    fun pickFail(action: String, throwable: Throwable) {
        // The string template gives "error null" when the throwable has no message.
        opEventLogger.fail(feature = FEATURE_PICKER, action = action, error = "error ${throwable.message}", exception = throwable)
    }
}
