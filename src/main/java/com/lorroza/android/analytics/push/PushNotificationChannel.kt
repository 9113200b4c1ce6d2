/*
 * Lists the notification channels that handlers post to, each pairing a stable channel id with
 * string resources for its user-visible name and description.
 */
package com.lorroza.android.analytics.push

import androidx.annotation.StringRes

import com.lorroza.android.analytics.R

enum class PushNotificationChannel constructor(
    val channelId: String,
    @StringRes val nameResId: Int,
    @StringRes val descriptionResId: Int) {
  TRAFFIC_ANOMALIES(
      "trafficAnomaliesChannel",
      R.string.push_notification_traffic_alert_channel_name,
      R.string.push_notification_traffic_alert_channel_description
  )
}
