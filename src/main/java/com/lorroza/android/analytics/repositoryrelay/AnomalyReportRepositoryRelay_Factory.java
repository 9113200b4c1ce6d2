/*
 * Produces AnomalyReportRepositoryRelay objects for Dagger, each combining an
 * AnomalyReportRepository with an AuthExpiredRelay fetched from a pair of providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.AnomalyReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportRepositoryRelay_Factory implements Factory<AnomalyReportRepositoryRelay> {
  /**
   * Kept as a provider, so a repository is requested only when get() runs, once per call.
   */
  private final Provider<AnomalyReportRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public AnomalyReportRepositoryRelay_Factory(
      Provider<AnomalyReportRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Builds a fresh relay every time. The repository is obtained before the auth-expired relay,
   * matching the constructor's parameter order.
   */
  @Override
  public AnomalyReportRepositoryRelay get() {
    return new AnomalyReportRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Holds the two providers only; neither is invoked until get().
   */
  public static AnomalyReportRepositoryRelay_Factory create(
      Provider<AnomalyReportRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new AnomalyReportRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link AnomalyReportRepositoryRelay#AnomalyReportRepositoryRelay} */
  public static AnomalyReportRepositoryRelay newInstance(
      AnomalyReportRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Direct construction from objects the caller supplies, with no provider lookup.
    return new AnomalyReportRepositoryRelay(repository, authExpiredRelay);
  }
}
