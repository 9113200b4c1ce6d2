/*
 * Receives Firebase Cloud Messaging callbacks. It hands each incoming push message to the router
 * and asks the push settings relay to refresh registration when a new token arrives. Both
 * dependencies are field-injected in onCreate, so the callbacks rely on onCreate having run first.
 */
package com.lorroza.android.analytics.push

import com.lorroza.android.analytics.AnalyticsApplication
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.pushmessaging.FcmListenerService
import com.lorroza.android.pushmessaging.PushMessage

import javax.inject.Inject

class AnalyticsFcmListenerService : FcmListenerService() {

  @Inject
  internal lateinit var pushMessageRouter: PushMessageRouter

  @Inject
  lateinit var pushSettingsRelay: PushSettingsRepositoryRelay

  override fun onCreate() {
    super.onCreate()
    (applicationContext as AnalyticsApplication).component.inject(this)
  }

  override fun onMessageReceived(pushMessage: PushMessage) {
    pushMessageRouter.route(pushMessage)
  }

  override fun onNewToken(token: String) {
    // Only signals a registration refresh; the token value itself is not passed along.
    pushSettingsRelay.updateRegistrationWithNewToken()
  }

  companion object {
    private val LOG = Logger(AnalyticsFcmListenerService::class)
  }
}
