/*
 * Logs operational events for one connect attempt under feature "connected_accounts" and action
 * "connect", tagging every event with the service provider. trackStart opens the attempt;
 * trackSuccess, trackDenied or trackError closes it, and the helper calls exactly one of these per
 * outcome it receives.
 */
package com.lorroza.android.api.connectedaccounts

import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * The logger comes first but has a default, so callers that omit it must pass serviceProvider by
 * name.
 */
internal class ConnectedAccountsTracker(
    private val opEventLogger: OpEventLogger = DefaultOpEventLogger(),
    serviceProvider: Int
) {

    /**
     * Built once per attempt; serviceProvider 3 gives a single pair ("service_provider", "3").
     */
    private val extraData = listOf(KEY_SERVICE_PROVIDER to serviceProvider.toString())

    fun trackStart() {
        opEventLogger.start(
            feature = VAL_FEATURE_CONNECTED,
            action = KEY_ACTION_CONNECT,
            extraData = extraData
        )
    }

    fun trackSuccess() {
        opEventLogger.success(
            feature = VAL_FEATURE_CONNECTED,
            action = KEY_ACTION_CONNECT,
            extraData = extraData
        )
    }

    fun trackDenied() {
        // Denied by the user, still logged as a success
        opEventLogger.success(
            feature = VAL_FEATURE_CONNECTED,
            action = KEY_ACTION_CONNECT,
            extraData = extraData
        )
    }

    /**
     * Readable exceptions log a warning with their message or "N/A"; all others log a failure
     * using localizedMessage, which may be null.
     */
    fun trackError(ex: Exception) {
        if (ex is ConnectedAccountsReadableException) {
            opEventLogger.warn(
                feature = VAL_FEATURE_CONNECTED,
                action = KEY_ACTION_CONNECT,
                warning = ex.errorMessage ?: "N/A",
                exception = ex,
                extraData = extraData
            )
        } else {
            opEventLogger.fail(
                feature = VAL_FEATURE_CONNECTED,
                action = KEY_ACTION_CONNECT,
                error = ex.localizedMessage,
                exception = ex,
                extraData = extraData,
            )
        }
    }

    companion object {
        private const val VAL_FEATURE_CONNECTED = "connected_accounts"

        private const val KEY_ACTION_CONNECT = "connect"
        private const val KEY_SERVICE_PROVIDER = "service_provider"
    }
}
