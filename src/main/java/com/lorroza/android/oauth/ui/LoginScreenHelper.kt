/*
 * Connects a login screen to an OAuth flow. The constructor builds and initializes an OAuthManager
 * and passes itself in as that manager's consumer; load then starts the flow. Events from the
 * manager are recorded through a LoginTracker and forwarded to LoginViewCallbacks. A single
 * progress dialog is shared by the spinner methods, onError and cleanUp.
 */
package com.lorroza.android.oauth.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorroza.android.api.environments.EnvironmentIdProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginView
import com.lorroza.android.oauth.auth.OAuthManager
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.ui.dialogs.StyledProgressDialog
import java.util.UUID

class LoginScreenHelper(
  private val activity: Activity,
  private val view: LoginViewCallbacks,
  clientFactory: ClientFactory,
  oauthIdProvider: EnvironmentIdProvider,
  appRedirectSchema: String,
  private val loginView: OAuthLoginView,
  opEventLogger: OpEventLogger = DefaultOpEventLogger()
) : LoginHelperCallbacks, OAuthConsumer {

  companion object {
    private val LOG = Logger(LoginScreenHelper::class)
  }

  private var progressDialog: StyledProgressDialog? = null

  private val oAuthLoginFlowManager: OAuthManager
  private val tracker: LoginTracker

  /**
   * One random id per helper, given to both the tracker and the manager so that all events from
   * one attempt carry the same id.
   */
  private val trackerSessionId: String

  init {
    trackerSessionId = UUID.randomUUID().toString()
    tracker = LoginTracker(opEventLogger, trackerSessionId)
    oAuthLoginFlowManager = OAuthManager(
      activity, oauthIdProvider, clientFactory, loginView, this, appRedirectSchema, trackerSessionId, opEventLogger)
    // This runs before any method can be called, so start in load always follows initialize.
    oAuthLoginFlowManager.initialize()
  }

  override fun load() {
    oAuthLoginFlowManager.start()
  }

  /**
   * Returns true when the web view went back in its own history, and false to leave the back press
   * to the caller.
   */
  override fun goBack(): Boolean {
    if (loginView.canGoBack()) {
      loginView.goBack()
      return true
    }
    return false
  }

  override fun onNewIntent(intent: Intent) {
    // The spinner is shown only for VIEW intents that carry data.
    val action = intent.action
    val dataString = intent.dataString
    if (Intent.ACTION_VIEW == action && dataString != null) {
      showSpinner()
      try {
        oAuthLoginFlowManager.onExternalUriThroughIntent(dataString)
      } catch (t: Throwable) {
        LoginScreenHelper.LOG.error("Error handling intent", t)
        // Throwables that are not Exceptions are wrapped, because onError accepts only Exception.
        onError(if (t is Exception) t else RuntimeException(t))
      }
    }
  }

  override fun onWebViewLoading() {
    tracker.trackLoading()
    // Loading is always tracked, but the view hears of it only while the login view is visible.
    if (loginView.visibility == View.VISIBLE) {
      view.webviewLoadStarted()
    }
  }

  override fun onWebViewLoaded() {
    tracker.trackLoaded()
    view.webviewLoadStopped()
  }

  override fun onLoginStart() {
    tracker.trackStarted()
  }

  override fun hideSpinner() {
    if (progressDialog?.isShowing == true) {
      progressDialog?.cancel()
    }
  }

  override fun showSpinner() {
    // A fresh dialog is created only when none is showing, so repeated calls never stack dialogs.
    if (progressDialog == null || progressDialog?.isShowing == false) {
      progressDialog = StyledProgressDialog(activity, R.style.StyledProgressTranslucentNoText)
      progressDialog?.setCancelable(false)
      progressDialog?.show()
    }
  }

  override fun injectExternalToken(token: String) {
    oAuthLoginFlowManager.onImpersonatedToken(token)
  }

  override fun onLoginCompleted(memberAccount: MemberAccount) {
    tracker.trackSuccess()
    view.onLoginSuccess(memberAccount)
  }

  override fun onError(exception: Exception) {
    tracker.trackError(exception)

    // let's clean up any remaining resources
    if (progressDialog?.isShowing == true) {
      progressDialog?.cancel()
    }
    // The view is notified only after the error is tracked and the spinner is cancelled.
    view.onLoginError(exception)
  }

  override fun onNavigationBack() {
    view.onNavigationBack()
  }

  override fun cleanUp() {
    // Stops the manager first, then cancels any dialog still on screen.
    oAuthLoginFlowManager.cleanUp()
    if (progressDialog?.isShowing == true) {
      progressDialog?.cancel()
    }
  }
}
