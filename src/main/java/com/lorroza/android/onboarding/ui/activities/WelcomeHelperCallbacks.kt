/*
 * Contract that a welcome screen controller fulfils for its host activity. It covers loading and
 * leaving the login flow, spinner and alert display, token injection, forwarding of intents and
 * errors, cleanup, and activity results inherited from ActivityResultHandler.
 */
package com.lorroza.android.onboarding.ui.activities

import android.content.Intent

import com.lorroza.android.commons.util.ActivityResultHandler

interface WelcomeHelperCallbacks : ActivityResultHandler {

    fun load()

    fun goBack(): Boolean

    fun finishLoginTransition()

    fun injectExternalToken(token: String)

    fun onError(e: Exception)

    fun hideSpinner()

    fun onNewIntent(intent: Intent)

    fun cleanUp()

    fun showAlert(title: String?, message: String)

    fun showSpinner()

    fun showLogin()

    fun onNavigationBack()
}
