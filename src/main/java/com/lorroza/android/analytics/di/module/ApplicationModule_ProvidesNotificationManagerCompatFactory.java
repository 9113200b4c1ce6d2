/*
 * Factory for NotificationManagerCompat. On every get() it reads the @ForApplication Context from
 * its provider and passes it to the static module method, which wraps it with
 * NotificationManagerCompat.from. It keeps no module reference because that provider method is
 * static.
 */
package com.lorroza.android.analytics.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesNotificationManagerCompatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @NonNull
  public NotificationManagerCompat get() {
    return providesNotificationManagerCompat(contextProvider.get());
  }

  public static ApplicationModule_ProvidesNotificationManagerCompatFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesNotificationManagerCompatFactory(contextProvider);
  }

  @NonNull
  public static NotificationManagerCompat providesNotificationManagerCompat(Context context) {
    // The module result is checked for null so that get() keeps its @NonNull promise; a null would
    // fail here with NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.providesNotificationManagerCompat(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
