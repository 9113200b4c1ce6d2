/*
 * Creates PopularContentRepositoryRelay objects for Dagger from a PopularContentRepository and an
 * AuthExpiredRelay, each taken from its provider when get() is invoked.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.PopularContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentRepositoryRelay_Factory implements Factory<PopularContentRepositoryRelay> {
  /**
   * Stays a provider, so a repository is fetched from it once per get() call.
   */
  private final Provider<PopularContentRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public PopularContentRepositoryRelay_Factory(
      Provider<PopularContentRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Every call builds a separate relay. The repository is resolved before the auth-expired relay,
   * which is the constructor's parameter order.
   */
  @Override
  public PopularContentRepositoryRelay get() {
    return new PopularContentRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Holds the providers without invoking them.
   */
  public static PopularContentRepositoryRelay_Factory create(
      Provider<PopularContentRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new PopularContentRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link PopularContentRepositoryRelay#PopularContentRepositoryRelay} */
  public static PopularContentRepositoryRelay newInstance(
      PopularContentRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Builds the relay from objects the caller supplies rather than from providers.
    return new PopularContentRepositoryRelay(repository, authExpiredRelay);
  }
}
