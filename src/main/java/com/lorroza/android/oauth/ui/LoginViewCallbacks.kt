/*
 * Events a login screen receives from its helper: web view loading, login outcome and back
 * navigation.
 */
package com.lorroza.android.oauth.ui

import com.lorroza.android.squarespaceapi.model.MemberAccount

interface LoginViewCallbacks {

  fun webviewLoadStarted()

  fun webviewLoadStopped()

  fun onLoginSuccess(memberAccount: MemberAccount)

  fun onLoginError(exception: Exception)

  fun onNavigationBack()
}
