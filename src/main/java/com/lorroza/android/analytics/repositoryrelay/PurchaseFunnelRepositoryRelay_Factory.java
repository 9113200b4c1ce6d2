/*
 * Builds PurchaseFunnelRepositoryRelay objects for Dagger from two providers, one for the funnel
 * repository and one for the auth-expired relay. The providers are stored at construction and
 * queried only when get() runs, so building the factory never builds a dependency.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFunnelRepositoryRelay_Factory implements Factory<PurchaseFunnelRepositoryRelay> {
  private final Provider<PurchaseFunnelRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public PurchaseFunnelRepositoryRelay_Factory(
  Provider<PurchaseFunnelRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public PurchaseFunnelRepositoryRelay get() {  
    // Arguments are evaluated left to right, so the repository provider is asked first; if it
    // throws, the relay provider is never called and no instance is made.
    return new PurchaseFunnelRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static PurchaseFunnelRepositoryRelay_Factory create(Provider<PurchaseFunnelRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new PurchaseFunnelRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static PurchaseFunnelRepositoryRelay newInstance(PurchaseFunnelRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new PurchaseFunnelRepositoryRelay(repository, authExpiredRelay);
  }
}
