package com.lorroza.android.api.connectedaccounts

/**
 * Receives the callbacks of the auth flow.
 */
interface ConnectedAccountsCallbacks {
    fun onAuthStarted()
    fun onAuthError(exception: Exception)
    /**
     * The id may be null, so receivers must handle completion without one.
     */
    fun onAuthComplete(connectedAccountId: String?)
}
