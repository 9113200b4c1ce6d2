/*
 * Bundles the settings for one OAuth login and derives the redirect URI from its scheme, host and
 * path parts.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri

data class OAuthLoginAttributes(
    val clientId: String,
    val oAuthPath: String,
    val redirectSchema: String,
    val redirectHost: String,
    val redirectCode: String,
    val trackerSessionId: String
) {
    val redirectUri: String
        get() {
            // Sentinel redirect url
            return Uri.Builder()
                .scheme(redirectSchema)
                .authority(redirectHost)
                .path(redirectCode)
                .build()
                .toString()
        }
}
