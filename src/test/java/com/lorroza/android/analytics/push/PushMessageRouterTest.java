package com.lorroza.android.analytics.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler;
import com.lorroza.android.pushmessaging.PushMessage;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageRouterTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final NotificationManager notificationManager =
      (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  /**
   * The handler gets a real Gson and both notification managers from the same context, so anything
   * it posts would show in notificationManager's shadow.
   */
  private final PushMessageRouter router = new PushMessageRouter(new TrafficAnomalyPushMessageHandler(
      context, new Gson(), NotificationManagerCompat.from(context), notificationManager));

  @Test
  public void messagesOfAnyOtherTypeShowNothing() throws Exception {
    Map<String, String> other = new HashMap<>();
    // A type other than the anomaly type that PushJobsTest sends.
    other.put("notificationType", "pushNotifications.orders.new");
    router.route(message(other));

    // The shadow counts every notification posted, so 0 means the message was dropped.
    assertEquals(0, shadowOf(notificationManager).size());
  }

  private static PushMessage message(Map<String, String> data) throws Exception {
    // Only the FCM listener of the push library builds messages; its constructor is package-private.
    Constructor<PushMessage> constructor = PushMessage.class.getDeclaredConstructor(String.class, Map.class);
    // The constructor is not public, so it must be made accessible before newInstance; "sender" is
    // only the sender argument.
    constructor.setAccessible(true);
    return constructor.newInstance("sender", data);
  }
}
