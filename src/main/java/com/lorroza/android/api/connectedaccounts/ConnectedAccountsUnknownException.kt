/*
 * Exception with neither message nor cause.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsUnknownException : Exception()
