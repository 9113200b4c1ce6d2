/*
 * Exception carrying an optional message, which the tracker logs as a warning.
 */
package com.lorroza.android.api.connectedaccounts

data class ConnectedAccountsReadableException(val errorMessage: String? = null) : Exception(errorMessage)
