/*
 * Exception built from a message, defaulting to "unknown error", or a cause.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsRetrieveException : Exception {
    constructor(message: String = "unknown error") : super(message)
    constructor(exception: Exception) : super(exception)
}
