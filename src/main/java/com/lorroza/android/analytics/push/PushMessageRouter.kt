package com.lorroza.android.analytics.push

import com.lorroza.android.analytics.BuildConfig
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.pushmessaging.PushMessage

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utilizes a series of push message handlers (for example, an [com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler])
 * to determine the appropriate method of presenting push notifications, based on a push message's type and content.
 */
@Singleton
class PushMessageRouter @Inject constructor(private val trafficAnomalyPushMessageHandler: TrafficAnomalyPushMessageHandler) {

  /**
   * Only the traffic anomaly handler is checked. Messages it does not accept are dropped and show
   * no notification.
   */
  fun route(pushMessage: PushMessage) {

    if (trafficAnomalyPushMessageHandler.canHandle(pushMessage)) {
      if (BuildConfig.ANOMALY_DETECTION_ENABLED) {
        trafficAnomalyPushMessageHandler.handle(pushMessage)
      } else {
        LOG.info(message = AnomalyDetectionDisabledMessage)
      }
    }
  }

  companion object {
    private val LOG = Logger(PushMessageRouter::class)
  }
}
