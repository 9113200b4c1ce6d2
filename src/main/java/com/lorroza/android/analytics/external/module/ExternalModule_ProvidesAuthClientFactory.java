package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.AuthenticationClient;
import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the ClientDepot and asks it for its authentication client. No caching is
 * done here.
 */
public final class ExternalModule_ProvidesAuthClientFactory implements Factory<AuthenticationClient> {
  private final Provider<ClientDepot> clientDepotProvider;

  public ExternalModule_ProvidesAuthClientFactory(Provider<ClientDepot> clientDepotProvider) {
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public AuthenticationClient get() {
    return providesAuthClient(clientDepotProvider.get());
  }

  public static ExternalModule_ProvidesAuthClientFactory create(Provider<ClientDepot> clientDepotProvider) {
    return new ExternalModule_ProvidesAuthClientFactory(clientDepotProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the depot yields null.
   */
  public static AuthenticationClient providesAuthClient(ClientDepot clientDepot) {
    return Preconditions.checkNotNull(ExternalModule.providesAuthClient(clientDepot), "Cannot return null from a non-@Nullable @Provides method");
  }
}
