/*
 * Produces SitesRepositoryRelay objects for Dagger by pairing a sites repository with the
 * auth-expired relay, each taken from its provider at get() time; newInstance does the same
 * pairing from objects the caller already has.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SitesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SitesRepositoryRelay_Factory implements Factory<SitesRepositoryRelay> {
  private final Provider<SitesRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public SitesRepositoryRelay_Factory(Provider<SitesRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SitesRepositoryRelay get() {  
    // A new relay is built on every call; the repository provider is called before the relay
    // provider, and a failure in either leaves no instance.
    return new SitesRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SitesRepositoryRelay_Factory create(Provider<SitesRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new SitesRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static SitesRepositoryRelay newInstance(SitesRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new SitesRepositoryRelay(repository, authExpiredRelay);
  }
}
