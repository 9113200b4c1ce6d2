package com.lorroza.android.analytics.business;

import com.lorroza.android.squarespaceapi.ClientDepot;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DomainHelper from whatever the ClientDepot provider returns at that
 * moment.
 */
public final class DomainHelper_Factory implements Factory<DomainHelper> {
  private final Provider<ClientDepot> clientDepotProvider;

  public DomainHelper_Factory(Provider<ClientDepot> clientDepotProvider) {
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public DomainHelper get() {
    return new DomainHelper(clientDepotProvider.get());
  }

  public static DomainHelper_Factory create(Provider<ClientDepot> clientDepotProvider) {
    return new DomainHelper_Factory(clientDepotProvider);
  }

  public static DomainHelper newInstance(ClientDepot clientDepot) {
    return new DomainHelper(clientDepot);
  }
}
