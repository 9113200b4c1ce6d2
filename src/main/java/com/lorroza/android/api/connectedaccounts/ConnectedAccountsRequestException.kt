/*
 * Wraps a failure of the auth URL request as its cause.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsRequestException(throwable: Throwable) : Exception(throwable)
