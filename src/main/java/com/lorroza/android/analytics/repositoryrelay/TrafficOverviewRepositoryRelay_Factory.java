/*
 * Turns a traffic-overview repository provider and an auth-expired relay provider into
 * TrafficOverviewRepositoryRelay instances for Dagger. Both providers are read only in get(), once
 * each per call, and the repository is always passed as the first constructor argument.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.TrafficOverviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewRepositoryRelay_Factory implements Factory<TrafficOverviewRepositoryRelay> {
  private final Provider<TrafficOverviewRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public TrafficOverviewRepositoryRelay_Factory(
  Provider<TrafficOverviewRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public TrafficOverviewRepositoryRelay get() {  
    // Each call yields a separate relay; whether relays share a repository or relay object depends
    // only on what the providers return.
    return new TrafficOverviewRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static TrafficOverviewRepositoryRelay_Factory create(Provider<TrafficOverviewRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new TrafficOverviewRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /**
   * Direct construction with no provider lookup.
   */
  public static TrafficOverviewRepositoryRelay newInstance(TrafficOverviewRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new TrafficOverviewRepositoryRelay(repository, authExpiredRelay);
  }
}
