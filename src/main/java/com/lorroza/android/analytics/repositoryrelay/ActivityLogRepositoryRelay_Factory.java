/*
 * Builds ActivityLogRepositoryRelay objects for Dagger by pairing an ActivityLogRepository with an
 * AuthExpiredRelay, both taken from providers when get() runs.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.ActivityLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogRepositoryRelay_Factory implements Factory<ActivityLogRepositoryRelay> {
  /**
   * Not resolved at construction; every get() call queries it anew.
   */
  private final Provider<ActivityLogRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public ActivityLogRepositoryRelay_Factory(
      Provider<ActivityLogRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Each call yields a separate relay. The repository is resolved first and then the auth-expired
   * relay, following the constructor's argument order.
   */
  @Override
  public ActivityLogRepositoryRelay get() {
    return new ActivityLogRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static ActivityLogRepositoryRelay_Factory create(
      Provider<ActivityLogRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new ActivityLogRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link ActivityLogRepositoryRelay#ActivityLogRepositoryRelay} */
  public static ActivityLogRepositoryRelay newInstance(
      ActivityLogRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Takes already-built collaborators and skips the providers.
    return new ActivityLogRepositoryRelay(repository, authExpiredRelay);
  }
}
