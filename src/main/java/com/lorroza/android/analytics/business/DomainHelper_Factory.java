/*
 * Supplies DomainHelper objects that wrap a ClientFactory. They come either lazily through create
 * and get, or directly through newInstance.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.squarespaceapi.ClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DomainHelper from whatever the ClientFactory provider returns at that
 * moment.
 */
public final class DomainHelper_Factory implements Factory<DomainHelper> {
  private final Provider<ClientFactory> clientFactoryProvider;

  public DomainHelper_Factory(Provider<ClientFactory> clientFactoryProvider) {
    this.clientFactoryProvider = clientFactoryProvider;
  }

  @Override
  public DomainHelper get() {
    return new DomainHelper(clientFactoryProvider.get());
  }

  public static DomainHelper_Factory create(Provider<ClientFactory> clientFactoryProvider) {
    return new DomainHelper_Factory(clientFactoryProvider);
  }

  /**
   * Uses a ClientFactory the caller already holds and touches no provider, so the result matches
   * what get() would build from that same factory.
   */
  public static DomainHelper newInstance(ClientFactory clientFactory) {
    return new DomainHelper(clientFactory);
  }
}
