/*
 * Builds the Android notification for traffic-anomaly pushes. createNotification wraps the raw
 * PushMessage in TrafficAnomalyPushMessage, whose lazy properties supply the title, body and
 * deep-link data, and sets them on a builder for the handler's channel. Tapping the notification
 * fires a PendingIntent that starts DeepLinkActivity with the site ID and an ordered list of
 * overview and traffic-details intents. The group, channel and type are fixed overrides of
 * PushMessageHandler members.
 */
package com.lorroza.android.analytics.push.anomaly

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.qualifier.ForApplication
import com.lorroza.android.analytics.push.PushMessageHandler
import com.lorroza.android.analytics.push.PushNotificationChannel
import com.lorroza.android.analytics.push.PushNotificationGroup
import com.lorroza.android.analytics.push.PushNotificationType
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity
import com.lorroza.android.analytics.ui.activities.OverviewActivity
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.pushmessaging.PushMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficAnomalyPushMessageHandler @Inject constructor(
    @ForApplication private val context: Context,
    private val gson : Gson,
    notificationManagerCompat: NotificationManagerCompat,
    notificationManager: NotificationManager
) : PushMessageHandler(context, notificationManagerCompat, notificationManager) {
    override val notificationGroup: PushNotificationGroup = PushNotificationGroup.ANOMALY_DETECTION
    override val notificationChannel: PushNotificationChannel = PushNotificationChannel.TRAFFIC_ANOMALIES
    override val notificationType: PushNotificationType = PushNotificationType.TRAFFIC_ANOMALY
    override fun createNotification(
        pushMessage: PushMessage
    ): Notification {
        // Any missing or malformed field surfaces here as an exception when its lazy property is
        // read while building.
        val message = TrafficAnomalyPushMessage(pushMessage, context, gson)
        return NotificationCompat.Builder(context, notificationChannel.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.titleText)
            .setContentText(message.bodyText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.bodyText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setContentIntent(createPendingIntent(message))
            .build()
    }

    private fun createPendingIntent(message: TrafficAnomalyPushMessage): PendingIntent {
        val intent = DeepLinkActivity.createIntent(
            context = context,
            siteID =  message.websiteId,
            linkingIntents = listOf(
                OverviewActivity.getIntent(context),
                TrafficOverviewDetailsActivity.createIntent(context, AggregationMetric.VISITS, message.eventDate, message.granularity)
            )
        )

        // This uses request code 0 with FLAG_UPDATE_CURRENT. If an equal PendingIntent already
        // exists, its extras are replaced by this intent's and no new one is created, because
        // extras are not part of that comparison.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
