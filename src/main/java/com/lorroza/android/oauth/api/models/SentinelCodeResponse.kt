/*
 * The parsed reply of the token call, carrying only the returned token.
 */
package com.lorroza.android.oauth.api.models

data class SentinelCodeResponse(val token: String)
