package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.ClientFactory;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the ClientFactory and returns its Retrofitter. Every API client factory here
 * depends on this binding.
 */
public final class ExternalModule_ProvidesRetrofitterFactory implements Factory<Retrofitter> {
  private final Provider<ClientFactory> clientFactoryProvider;

  public ExternalModule_ProvidesRetrofitterFactory(Provider<ClientFactory> clientFactoryProvider) {
    this.clientFactoryProvider = clientFactoryProvider;
  }

  @Override
  public Retrofitter get() {
    return providesRetrofitter(clientFactoryProvider.get());
  }

  public static ExternalModule_ProvidesRetrofitterFactory create(Provider<ClientFactory> clientFactoryProvider) {
    return new ExternalModule_ProvidesRetrofitterFactory(clientFactoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the client factory's Retrofitter is null.
   */
  public static Retrofitter providesRetrofitter(ClientFactory clientFactory) {
    return Preconditions.checkNotNull(ExternalModule.providesRetrofitter(clientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
