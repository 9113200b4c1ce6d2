/*
 * Builds TrafficAnomalyPushMessageHandler objects for Dagger from four providers: a Context, a
 * Gson instance, a NotificationManagerCompat and a platform NotificationManager. The constructor
 * and create only keep the providers, so nothing is resolved until get is called. get takes one
 * value from each provider and passes them to the handler constructor in that fixed order.
 * newInstance does the same construction from values the caller has already resolved.
 */
package com.lorroza.android.analytics.push.anomaly;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficAnomalyPushMessageHandler_Factory implements Factory<TrafficAnomalyPushMessageHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public TrafficAnomalyPushMessageHandler_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public TrafficAnomalyPushMessageHandler get() {
    // This factory keeps no handler of its own, so each call resolves all four providers again and
    // returns a new handler.
    return new TrafficAnomalyPushMessageHandler(contextProvider.get(), gsonProvider.get(), notificationManagerCompatProvider.get(), notificationManagerProvider.get());
  }

  public static TrafficAnomalyPushMessageHandler_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    // Only wraps the providers; none of them is called here.
    return new TrafficAnomalyPushMessageHandler_Factory(contextProvider, gsonProvider, notificationManagerCompatProvider, notificationManagerProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the four values in the handler constructor's
   * order.
   */
  public static TrafficAnomalyPushMessageHandler newInstance(Context context,
      Gson gson, NotificationManagerCompat notificationManagerCompat,
      NotificationManager notificationManager) {
    return new TrafficAnomalyPushMessageHandler(context, gson, notificationManagerCompat, notificationManager);
  }
}
