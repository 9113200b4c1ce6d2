/*
 * Supplies a TrackingClient to a Dagger graph. Each get() call pulls a Retrofitter from the
 * injected provider and hands it to ExternalModule.providesTrackingClient. The static create and
 * providesTrackingClient methods let callers build the factory from a provider, or run the
 * provision directly on a Retrofitter without a factory instance.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.Retrofitter;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesTrackingClientFactory implements Factory<TrackingClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesTrackingClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public TrackingClient get() {
    return providesTrackingClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesTrackingClientFactory create(
      Provider<Retrofitter> retrofitterProvider) {
    return new ExternalModule_ProvidesTrackingClientFactory(retrofitterProvider);
  }

  public static TrackingClient providesTrackingClient(Retrofitter retrofitter) {
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(
        ExternalModule.providesTrackingClient(retrofitter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
