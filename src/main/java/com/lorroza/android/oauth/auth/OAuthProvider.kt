/*
 * Lifecycle contract for login providers: set up, start, handle redirects and tokens, clean up.
 */
package com.lorroza.android.oauth.auth

interface OAuthProvider {

    fun initialize()
    fun start()
    fun cleanUp()

    fun handleRedirectUri(uriString: String): Boolean
    fun handleExternalToken(token: String)
    fun onIrrecoverableError(e: Exception)
}
