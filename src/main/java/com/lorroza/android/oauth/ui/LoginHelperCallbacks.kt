/*
 * Operations a login screen forwards to its helper, from loading and back navigation to spinner
 * control and teardown.
 */
package com.lorroza.android.oauth.ui

import android.content.Intent

interface LoginHelperCallbacks {

  fun load()

  fun goBack(): Boolean

  fun onNewIntent(intent: Intent)

  fun hideSpinner()

  fun showSpinner()

  fun injectExternalToken(token: String)

  fun onError(exception: Exception)

  fun cleanUp()
}
