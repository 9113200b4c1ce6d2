/*
 * Callback for social-login redirects; redirectCode defaults to "/social" unless overridden.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri

interface SocialRedirectHandler {

    fun handleSocialRedirect(uri: Uri)

    val redirectCode: String
        get() = "/social"
}
