/*
 * Base for handlers that turn a push message of one type into a system notification. A router
 * calls canHandle, which compares the message's parsed type with the subclass's notificationType,
 * and then calls handle. Handle ensures the channel group and channel exist on Android O and
 * later, builds the notification through the subclass, and posts it. Subclasses supply the group,
 * channel, type and notification building.
 */
package com.lorroza.android.analytics.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.lorroza.android.pushmessaging.PushMessage

abstract class PushMessageHandler constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationManager: NotificationManager
    ) {

  abstract val notificationGroup: PushNotificationGroup

  abstract val notificationChannel: PushNotificationChannel

  abstract val notificationType: PushNotificationType

  protected abstract fun createNotification(pushMessage: PushMessage): Notification

  fun canHandle(pushMessage: PushMessage): Boolean {

    val notificationType = PushNotificationType.fromString(pushMessage.type)
    // Equality with this handler's own type is the only test, so each handler accepts exactly one
    // notification type.
    return notificationType == this.notificationType
  }

  fun handle(pushMessage: PushMessage) {
    // The group is created first because the channel is assigned to the group's id. On Android,
    // creating a group or channel again with an existing id does not fail, so this can run on
    // every message.
    createNotificationChannelGroup()
    createNotificationChannel()

    val notification: Notification = createNotification(pushMessage)

    // dismiss the notification when it is tapped
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

    // notification will only be displayed if the channel is enabled
    notificationManagerCompat.notify(NOTIFICATION_ID, notification)
  }

  private fun createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationChannelName: String = context.getString(notificationChannel.nameResId)
      val notificationChannelDescription: String = context.getString(notificationChannel.descriptionResId)
      // This local shadows the notificationChannel property, and every channel gets
      // IMPORTANCE_DEFAULT.
      val notificationChannel = NotificationChannel(notificationChannel.channelId,
          notificationChannelName,
          NotificationManager.IMPORTANCE_DEFAULT
      )
      notificationChannel.description = notificationChannelDescription
      notificationChannel.group = notificationGroup.groupId
      notificationManager.createNotificationChannel(notificationChannel)
    }
  }

  private fun createNotificationChannelGroup() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val notificationGroupName: String = context.getString(notificationGroup.groupNameResId);
      val notificationChannelGroup = NotificationChannelGroup(notificationGroup.groupId, notificationGroupName)
      notificationManager.createNotificationChannelGroup(notificationChannelGroup)
    }
  }

  companion object {
    /**
     * Every notification is posted with this same id and no tag, so a new one replaces any
     * notification from these handlers that is still shown.
     */
    private const val NOTIFICATION_ID = 1
  }
}
