/*
 * Dagger factory for PushRegistrationClient. Each get() resolves a Retrofitter, which
 * ExternalModule wraps in a new SquarespaceClient before building the push client. It is the only
 * binding in that module with this extra wrapping layer.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.pushmessaging.api.PushRegistrationClient;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesPushRegistrationClientFactory implements Factory<PushRegistrationClient> {
  private final Provider<Retrofitter> retrofitterProvider;

  public ExternalModule_ProvidesPushRegistrationClientFactory(Provider<Retrofitter> retrofitterProvider) {
    this.retrofitterProvider = retrofitterProvider;
  }

  @Override
  public PushRegistrationClient get() {
    return providesPushRegistrationClient(retrofitterProvider.get());
  }

  public static ExternalModule_ProvidesPushRegistrationClientFactory create(Provider<Retrofitter> retrofitterProvider) {
    return new ExternalModule_ProvidesPushRegistrationClientFactory(retrofitterProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the message below, so callers
   * never receive a null push client.
   */
  public static PushRegistrationClient providesPushRegistrationClient(Retrofitter retrofitter) {
    return Preconditions.checkNotNull(ExternalModule.providesPushRegistrationClient(retrofitter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
