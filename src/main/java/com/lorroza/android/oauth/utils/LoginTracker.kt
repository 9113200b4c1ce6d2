/*
 * Records each stage of one login attempt as an operational event under the feature login, and
 * tags every event with the session id given at construction. Loading and loaded form a
 * start/success pair on the action load. Login start, social start, success, warning and failure
 * all use the action start, and start events are also typed internal or social. trackError reports
 * a trackable SocialAuthJSException as a warning and any other exception as a failure.
 */
package com.lorroza.android.oauth.utils

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger

class LoginTracker(
  private val opEventLogger: OpEventLogger,
  trackerSessionId: String
) {

  companion object {
    private val LOG = Logger(LoginTracker::class)

    private const val KEY_ATTR_OAUTH_SESSION_ID = "oauth_session_id"
    private const val KEY_ATTR_PATH = "path"
    private const val KEY_ATTR_CODE = "code"
    private const val KEY_ATTR_MESSAGE = "message"

    private const val KEY_TYPE = "type"

    private const val VAL_FEATURE_LOGIN = "login"
    private const val VAL_ACTION_LOAD = "load"
    private const val VAL_ACTION_START = "start"
    private const val VAL_TYPE_INTERNAL = "internal"
    private const val VAL_TYPE_SOCIAL = "social"
  }

  /**
   * Built once and attached to every event.
   */
  private val extraSessionId: Pair<String, String> = Pair(KEY_ATTR_OAUTH_SESSION_ID, trackerSessionId)

  fun trackLoading() {
    opEventLogger.start(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_LOAD,
      extraData = listOf(extraSessionId)
    )
  }

  fun trackLoaded() {
    opEventLogger.success(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_LOAD,
      extraData = listOf(extraSessionId)
    )
  }

  fun trackStarted() {
    opEventLogger.start(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_START,
      extraData = listOf(extraSessionId, Pair(KEY_TYPE, VAL_TYPE_INTERNAL))
    )
  }

  fun trackSocialStarted(path: String) {
    opEventLogger.start(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_START,
      extraData = listOf(extraSessionId, Pair(KEY_ATTR_PATH, path), Pair(KEY_TYPE, VAL_TYPE_SOCIAL))
    )
  }

  fun trackSuccess() {
    opEventLogger.success(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_START,
      extraData = listOf(extraSessionId)
    )
  }

  fun trackWarning(
    errorMessage: String,
    jsException: SocialAuthJSException? = null
  ) {
    // Without a JS exception only the session id is attached; a missing alert code or message is
    // recorded as N/A.
    val extra = jsException?.let {
      listOf(extraSessionId,
        Pair(KEY_ATTR_CODE, it.alertCode ?: "N/A"),
        Pair(KEY_ATTR_MESSAGE, it.alertMessage ?: "N/A")
      )
    } ?: listOf(extraSessionId)

    opEventLogger.warn(
      feature = VAL_FEATURE_LOGIN,
      action = VAL_ACTION_START,
      warning = errorMessage,
      extraData = extra
    )
  }

  fun trackError(exception: Exception) {
    try {
      // Trackable social JS errors become warnings, and the early return keeps a fail event from
      // also being sent.
      if (exception is SocialAuthJSException && exception.canTrack()) {
        trackWarning(exception.localizedMessage, exception)
        return
      }

      opEventLogger.fail(
        feature = VAL_FEATURE_LOGIN,
        action = VAL_ACTION_START,
        error = exception.localizedMessage ?: "N/A",
        exception = exception,
        extraData = listOf(extraSessionId)
      )
    } catch (error: Exception) {
      // Tracking errors are logged and swallowed, so a caller such as the helper's onError still
      // goes on to cancel its spinner and notify the view.
      LOG.error("Error tracking login-error", error)
    }
  }
}
