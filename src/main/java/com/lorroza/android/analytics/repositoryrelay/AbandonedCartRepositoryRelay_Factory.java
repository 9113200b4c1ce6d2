/*
 * Supplies Dagger with AbandonedCartRepositoryRelay objects, each built from an
 * AbandonedCartRepository and an AuthExpiredRelay taken from two providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.AbandonedCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonedCartRepositoryRelay_Factory implements Factory<AbandonedCartRepositoryRelay> {
  /**
   * Held unresolved; get() asks it for a repository again on each call.
   */
  private final Provider<AbandonedCartRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public AbandonedCartRepositoryRelay_Factory(
      Provider<AbandonedCartRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Creates a new relay per call, resolving the repository before the auth-expired relay, which
   * matches the constructor's parameter order.
   */
  @Override
  public AbandonedCartRepositoryRelay get() {
    return new AbandonedCartRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get() runs.
   */
  public static AbandonedCartRepositoryRelay_Factory create(
      Provider<AbandonedCartRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new AbandonedCartRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link AbandonedCartRepositoryRelay#AbandonedCartRepositoryRelay} */
  public static AbandonedCartRepositoryRelay newInstance(
      AbandonedCartRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Same construction as get(), but from objects the caller already holds.
    return new AbandonedCartRepositoryRelay(repository, authExpiredRelay);
  }
}
