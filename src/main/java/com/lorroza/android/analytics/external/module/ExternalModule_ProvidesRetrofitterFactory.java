package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the ClientDepot and returns its Retrofitter. Every API client factory here
 * depends on this binding.
 */
public final class ExternalModule_ProvidesRetrofitterFactory implements Factory<Retrofitter> {
  private final Provider<ClientDepot> clientDepotProvider;

  public ExternalModule_ProvidesRetrofitterFactory(Provider<ClientDepot> clientDepotProvider) {
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public Retrofitter get() {
    return providesRetrofitter(clientDepotProvider.get());
  }

  public static ExternalModule_ProvidesRetrofitterFactory create(Provider<ClientDepot> clientDepotProvider) {
    return new ExternalModule_ProvidesRetrofitterFactory(clientDepotProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the depot's Retrofitter is null.
   */
  public static Retrofitter providesRetrofitter(ClientDepot clientDepot) {
    return Preconditions.checkNotNull(ExternalModule.providesRetrofitter(clientDepot), "Cannot return null from a non-@Nullable @Provides method");
  }
}
