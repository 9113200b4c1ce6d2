package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the ClientFactory and asks it for its authentication client. No caching is
 * done here.
 */
public final class ExternalModule_ProvidesAuthClientFactory implements Factory<AuthenticationClient> {
  private final Provider<ClientFactory> clientFactoryProvider;

  public ExternalModule_ProvidesAuthClientFactory(Provider<ClientFactory> clientFactoryProvider) {
    this.clientFactoryProvider = clientFactoryProvider;
  }

  @Override
  public AuthenticationClient get() {
    return providesAuthClient(clientFactoryProvider.get());
  }

  public static ExternalModule_ProvidesAuthClientFactory create(Provider<ClientFactory> clientFactoryProvider) {
    return new ExternalModule_ProvidesAuthClientFactory(clientFactoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the client factory yields null.
   */
  public static AuthenticationClient providesAuthClient(ClientFactory clientFactory) {
    return Preconditions.checkNotNull(ExternalModule.providesAuthClient(clientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
