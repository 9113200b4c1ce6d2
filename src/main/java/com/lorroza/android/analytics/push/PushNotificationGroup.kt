package com.lorroza.android.analytics.push

import androidx.annotation.StringRes

import com.lorroza.android.analytics.R

/**
 * Add logical grouping for PushNotificationChannels as defined in PushNotificationChannel.kt
 * Channels with this group will return the group name and ID when queried.
 */
enum class PushNotificationGroup constructor(
    val groupId: String,
    @StringRes val groupNameResId: Int) {
  /**
   * PushMessageHandler sets groupId on every channel it creates, which links those channels to
   * this group.
   */
  ANOMALY_DETECTION("anomalyDetectionGroupId", R.string.push_notification_alerts_group_name)
}
