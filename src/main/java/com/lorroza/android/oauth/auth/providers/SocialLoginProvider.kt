/*
 * Runs an OAuth login in a custom tab. initialize logs the start and calls the protocol manager's
 * initializeLoadUrl; start opens the manager's oAuthUrl through a custom-tab connection;
 * handleRedirectUri reads the URI the browser returns. If that URI has an error-code query
 * parameter, the consumer gets an error. Otherwise the protocol manager extracts the token and
 * fetches the access token. cleanUp unbinds the tab service.
 */
package com.lorroza.android.oauth.auth.providers

import android.app.Activity
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.oauth.auth.OAuthConsumer
import com.lorroza.android.oauth.auth.OAuthLoginAttributes
import com.lorroza.android.oauth.auth.OAuthProtocolManager
import com.lorroza.android.oauth.auth.OAuthProvider
import com.lorroza.android.oauth.utils.LoginTracker
import com.lorroza.android.oauth.utils.SocialAuthGenericException
import com.lorroza.android.oauth.utils.SocialAuthJSException
import com.lorroza.android.squarespaceapi.ClientFactory
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * This class handles a remote API login flow.
 * The OAuth URL is loaded in a custom tab to perform the login.
 */
internal class SocialLoginProvider(
  private val activity: Activity,
  clientFactory: ClientFactory,
  private val oAuthLoginAttributes: OAuthLoginAttributes,
  private val oAuthConsumer: OAuthConsumer,
  opEventLogger: OpEventLogger
) : OAuthProvider {

  private val tracker = LoginTracker(opEventLogger, oAuthLoginAttributes.trackerSessionId)

  private val oAuthProtocolManager: OAuthProtocolManager =
    OAuthProtocolManager(clientFactory, oAuthLoginAttributes, oAuthConsumer)

  /**
   * One helper is shared by start, the connection callback and cleanUp, so cleanUp unbinds the
   * same binding that start requested.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  val customTabActivityHelper = CustomTabActivityHelper()

  /**
   * This provider handles only redirect-based login, so any external token is rejected with an
   * exception.
   */
  override fun handleExternalToken(token: String) {
    throw SocialAuthGenericException("External token cannot be routed to SocialLoginProvider")
  }

  /**
   * Returns an exception only when the URI has an error-code parameter; the message is null if
   * error-message is absent.
   */
  private fun getSocialAuthException(uri: Uri): SocialAuthJSException? {
    val code = uri.getQueryParameter(PARAM_KEY_ERROR_CODE)
    code?.let {
      val msg = uri.getQueryParameter(PARAM_KEY_ERROR_MESSAGE)
      return SocialAuthJSException(msg, code)
    }
    return null
  }

  override fun initialize() {
    tracker.trackSocialStarted(oAuthLoginAttributes.oAuthPath)
    oAuthProtocolManager.initializeLoadUrl()
  }

  override fun start() {
    val uri = Uri.parse(oAuthProtocolManager.oAuthUrl)

    // The URL is not loaded here; BrowserConnectionCallback loads it once the tab service signals
    // it is ready.
    customTabActivityHelper.requestToStartCustomTabs(
      activity,
      BrowserConnectionCallback(
        customTabActivityHelper,
        activity,
        uri,
        oAuthConsumer
      )
    )
  }

  override fun handleRedirectUri(uriString: String): Boolean {
    return try {
      val uri = Uri.parse(uriString)
      getSocialAuthException(uri)?.run {
        oAuthConsumer.onError(this)
      } ?: let {
        oAuthProtocolManager.extractTokenAndRetrieveAccessToken(uri) { exception ->
          oAuthConsumer.onError(exception)
        }
      }
      // Returns true when the redirect held an error code, and false after handing off to token
      // extraction.
      getSocialAuthException(uri) != null
    } catch (e: Exception) {
      onIrrecoverableError(e)
      false
    }
  }

  override fun onIrrecoverableError(e: Exception) {
    oAuthConsumer.onError(e)
  }

  override fun cleanUp() {
    customTabActivityHelper.unbindCustomTabsService(activity)
  }

  companion object {
    private const val PARAM_KEY_ERROR_CODE = "error-code"
    private const val PARAM_KEY_ERROR_MESSAGE = "error-message"
  }
}
