/*
 * A data-class exception whose optional message is also passed to Exception.
 */
package com.lorroza.android.api.connectedaccounts

data class ConnectedAccountsDeniedByUserException(val errorMessage: String? = null) : Exception(errorMessage)
