/*
 * Holds the token-call fields, which Gson reads by reflection even though they are private.
 */
package com.lorroza.android.oauth.api.models

data class SentinelCodeRequest(private val code: String, private val redirectUri: String, private val codeVerifier: String)
