/*
 * Produces ProductsRepositoryRelay objects for Dagger, each pairing a ProductsRepository with an
 * AuthExpiredRelay obtained from two providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepositoryRelay_Factory implements Factory<ProductsRepositoryRelay> {
  /**
   * Left as a provider; get() requests a repository from it on every call.
   */
  private final Provider<ProductsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public ProductsRepositoryRelay_Factory(
      Provider<ProductsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Builds a new relay per call, resolving the repository first and the auth-expired relay second,
   * in constructor order.
   */
  @Override
  public ProductsRepositoryRelay get() {
    return new ProductsRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Stores both providers; nothing is resolved yet.
   */
  public static ProductsRepositoryRelay_Factory create(
      Provider<ProductsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new ProductsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link ProductsRepositoryRelay#ProductsRepositoryRelay} */
  public static ProductsRepositoryRelay newInstance(
      ProductsRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Constructs directly from ready objects, without consulting any provider.
    return new ProductsRepositoryRelay(repository, authExpiredRelay);
  }
}
