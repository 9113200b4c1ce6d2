/*
 * Supplies TrafficSourcesRepositoryRelay instances to Dagger, combining a traffic-sources
 * repository and the auth-expired relay drawn from their providers. The factory holds the
 * providers and nothing else, so it carries no state between get() calls.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSourcesRepositoryRelay_Factory implements Factory<TrafficSourcesRepositoryRelay> {
  private final Provider<TrafficSourcesRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public TrafficSourcesRepositoryRelay_Factory(
  Provider<TrafficSourcesRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public TrafficSourcesRepositoryRelay get() {  
    // The repository provider runs first under Java's left-to-right evaluation; if it throws, the
    // relay provider is not called and no relay is returned.
    return new TrafficSourcesRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static TrafficSourcesRepositoryRelay_Factory create(Provider<TrafficSourcesRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new TrafficSourcesRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static TrafficSourcesRepositoryRelay newInstance(TrafficSourcesRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new TrafficSourcesRepositoryRelay(repository, authExpiredRelay);
  }
}
