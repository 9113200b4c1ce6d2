package com.lorroza.android.oauth.auth

import com.lorroza.android.squarespaceapi.model.MemberAccount

/**
 * Receives login events from the WebView flow; failures of the auth page or the code request
 * arrive through onError.
 */
interface OAuthConsumer {

    /**
     * On loading of auth login webpage
     */
    fun onWebViewLoading()

    /**
     * On loaded of auth login webpage
     */
    fun onWebViewLoaded()

    /**
     * On login start that has returned a sentinel token.
     */
    fun onLoginStart()

    /**
     * On login complete that has returned a sentinel token.
     * @param memberAccount The logged in member account populated from a code request.
     */
    fun onLoginCompleted(memberAccount: MemberAccount)

    /**
     * On error for requesting auth or requesting by code.
     */
    fun onError(exception: Exception)

    /**
     * On back pressed on WebView.
     */
    fun onNavigationBack()
}
