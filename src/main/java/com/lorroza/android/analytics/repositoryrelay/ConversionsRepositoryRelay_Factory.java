/*
 * Supplies ConversionsRepositoryRelay objects to Dagger, each made from a ConversionsRepository
 * and an AuthExpiredRelay obtained through two providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.ConversionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionsRepositoryRelay_Factory implements Factory<ConversionsRepositoryRelay> {
  /**
   * Stays a provider; a repository is requested from it on each get() call.
   */
  private final Provider<ConversionsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public ConversionsRepositoryRelay_Factory(
      Provider<ConversionsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  /**
   * Every call constructs a separate relay, resolving the repository and then the auth-expired
   * relay, as the constructor expects.
   */
  @Override
  public ConversionsRepositoryRelay get() {
    return new ConversionsRepositoryRelay(
        repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  /**
   * Keeps the providers without resolving either one.
   */
  public static ConversionsRepositoryRelay_Factory create(
      Provider<ConversionsRepository> repositoryProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new ConversionsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /** Proxies {@link ConversionsRepositoryRelay#ConversionsRepositoryRelay} */
  public static ConversionsRepositoryRelay newInstance(
      ConversionsRepository repository, AuthExpiredRelay authExpiredRelay) {
    // Takes ready objects instead of providers and passes them to the constructor unchanged.
    return new ConversionsRepositoryRelay(repository, authExpiredRelay);
  }
}
