/*
 * Generic authentication error whose message is the given error string.
 */
package com.lorroza.android.oauth.utils

data class AuthGenericException(val error: String) : Exception(error)
