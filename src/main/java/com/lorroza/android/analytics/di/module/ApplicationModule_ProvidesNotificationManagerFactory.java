/*
 * Factory for the platform NotificationManager. Each get() takes the @ForApplication Context from
 * its provider and calls the static module method, which looks up NOTIFICATION_SERVICE on that
 * context. Like the compat factory, it stores only the context provider.
 */
package com.lorroza.android.analytics.di.module;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @NonNull
  public NotificationManager get() {
    return providesNotificationManager(contextProvider.get());
  }

  public static ApplicationModule_ProvidesNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesNotificationManagerFactory(contextProvider);
  }

  @NonNull
  public static NotificationManager providesNotificationManager(Context context) {
    // getSystemService can return null, and checkNotNull turns that into a NullPointerException
    // here rather than at a later call site.
    return Preconditions.checkNotNull(ApplicationModule.providesNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
