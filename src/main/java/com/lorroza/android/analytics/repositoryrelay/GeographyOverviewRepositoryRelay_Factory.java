/*
 * Builds GeographyOverviewRepositoryRelay objects for Dagger by combining a
 * GeographyOverviewRepository and an AuthExpiredRelay, both obtained from providers on each get()
 * call.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.GeographyOverviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewRepositoryRelay_Factory implements Factory<GeographyOverviewRepositoryRelay> {
  /**
   * Not resolved when the factory is built; get() asks it for a repository each time.
   */
  private final Provider<GeographyOverviewRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public GeographyOverviewRepositoryRelay_Factory(
      Provider<GeographyOverviewRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * A new relay is built per call. The repository provider is asked first and the auth-expired
   * relay provider second, following the constructor's order.
   */
  @Override
  public GeographyOverviewRepositoryRelay get() {
    return new GeographyOverviewRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Wraps the two providers; neither is called until get().
   */
  public static GeographyOverviewRepositoryRelay_Factory create(
      Provider<GeographyOverviewRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new GeographyOverviewRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link GeographyOverviewRepositoryRelay#GeographyOverviewRepositoryRelay} */
  public static GeographyOverviewRepositoryRelay newInstance(
      GeographyOverviewRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Direct construction from ready collaborators, skipping provider lookup.
    return new GeographyOverviewRepositoryRelay(repository, authExpiredRelay);
  }
}
