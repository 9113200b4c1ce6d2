/*
 * Exception carrying a non-null redirect key string as its message.
 */
package com.lorroza.android.oauth.utils

data class UnknownOAuthRedirectKeyException(
    private val redirectKey: String
) : Exception(redirectKey)
