/*
 * Creates CommerceOverviewRepositoryRelay objects for Dagger from a CommerceOverviewRepository and
 * an AuthExpiredRelay, each drawn from its own provider at the moment get() is called.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.CommerceOverviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewRepositoryRelay_Factory implements Factory<CommerceOverviewRepositoryRelay> {
  /**
   * Left unresolved here; get() pulls a repository from it on every invocation.
   */
  private final Provider<CommerceOverviewRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public CommerceOverviewRepositoryRelay_Factory(
      Provider<CommerceOverviewRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Returns a new relay per call, asking the repository provider first and the auth-expired relay
   * provider second, in constructor order.
   */
  @Override
  public CommerceOverviewRepositoryRelay get() {
    return new CommerceOverviewRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Stores the providers; resolution is deferred to get().
   */
  public static CommerceOverviewRepositoryRelay_Factory create(
      Provider<CommerceOverviewRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new CommerceOverviewRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link CommerceOverviewRepositoryRelay#CommerceOverviewRepositoryRelay} */
  public static CommerceOverviewRepositoryRelay newInstance(
      CommerceOverviewRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Builds the relay straight from caller-held objects, bypassing the providers.
    return new CommerceOverviewRepositoryRelay(repository, authExpiredRelay);
  }
}
