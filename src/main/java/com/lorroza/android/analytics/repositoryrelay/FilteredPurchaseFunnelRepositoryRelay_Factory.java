/*
 * Produces FilteredPurchaseFunnelRepositoryRelay objects for Dagger, each joining a
 * FilteredPurchaseFunnelRepository with an AuthExpiredRelay taken from two providers when get()
 * runs.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredPurchaseFunnelRepositoryRelay_Factory implements Factory<FilteredPurchaseFunnelRepositoryRelay> {
  /**
   * Held as a provider and queried again on every get() call, so sharing a repository between
   * relays depends on the provider's binding.
   */
  private final Provider<FilteredPurchaseFunnelRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public FilteredPurchaseFunnelRepositoryRelay_Factory(
      Provider<FilteredPurchaseFunnelRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Makes a new relay each time. The repository is resolved before the auth-expired relay, in
   * constructor parameter order.
   */
  @Override
  public FilteredPurchaseFunnelRepositoryRelay get() {
    return new FilteredPurchaseFunnelRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Only captures the providers; get() does the resolving.
   */
  public static FilteredPurchaseFunnelRepositoryRelay_Factory create(
      Provider<FilteredPurchaseFunnelRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new FilteredPurchaseFunnelRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link FilteredPurchaseFunnelRepositoryRelay#FilteredPurchaseFunnelRepositoryRelay} */
  public static FilteredPurchaseFunnelRepositoryRelay newInstance(
      FilteredPurchaseFunnelRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Constructs the relay from objects the caller already owns, with no provider involved.
    return new FilteredPurchaseFunnelRepositoryRelay(repository, authExpiredRelay);
  }
}
