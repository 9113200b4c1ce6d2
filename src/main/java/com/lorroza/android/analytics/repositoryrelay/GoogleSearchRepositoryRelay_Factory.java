/*
 * Supplies Dagger with GoogleSearchRepositoryRelay objects, each built from a
 * GoogleSearchRepository and an AuthExpiredRelay pulled from two providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.GoogleSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchRepositoryRelay_Factory implements Factory<GoogleSearchRepositoryRelay> {
  /**
   * Kept unresolved; every get() call requests a repository from it again.
   */
  private final Provider<GoogleSearchRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public GoogleSearchRepositoryRelay_Factory(
      Provider<GoogleSearchRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Returns a fresh relay each time, resolving the repository and then the auth-expired relay in
   * the order the constructor takes them.
   */
  @Override
  public GoogleSearchRepositoryRelay get() {
    return new GoogleSearchRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Records the providers only; lookup happens later in get().
   */
  public static GoogleSearchRepositoryRelay_Factory create(
      Provider<GoogleSearchRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new GoogleSearchRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link GoogleSearchRepositoryRelay#GoogleSearchRepositoryRelay} */
  public static GoogleSearchRepositoryRelay newInstance(
      GoogleSearchRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Passes caller-built objects straight to the constructor, bypassing the providers.
    return new GoogleSearchRepositoryRelay(repository, authExpiredRelay);
  }
}
