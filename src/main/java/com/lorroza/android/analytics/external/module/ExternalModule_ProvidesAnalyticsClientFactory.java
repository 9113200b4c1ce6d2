/*
 * Dagger factory for the AnalyticsClient binding. Each get() pulls a Retrofitter from its provider
 * and passes it to ExternalModule.providesAnalyticsClient, which builds a new client. This class
 * caches nothing itself.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAnalyticsClientFactory implements Factory<AnalyticsClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesAnalyticsClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public AnalyticsClient get() {
    return providesAnalyticsClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesAnalyticsClientFactory create(Provider<Retrofitter> retrofitterProvider) {
    return new ExternalModule_ProvidesAnalyticsClientFactory(retrofitterProvider);
  }

  /**
   * This static path is used by get() and can also be called directly. checkNotNull throws
   * NullPointerException carrying the message below if the module method returns null.
   */
  public static AnalyticsClient providesAnalyticsClient(Retrofitter retrofitter) {
    return Preconditions.checkNotNull(ExternalModule.providesAnalyticsClient(retrofitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
