/*
 * Builds SubscribersRepositoryRelay objects for Dagger from a subscribers-repository provider and
 * an auth-expired relay provider. create only wraps the providers; the work happens in get(),
 * which queries each provider once per call and returns a fresh relay.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SubscribersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribersRepositoryRelay_Factory implements Factory<SubscribersRepositoryRelay> {
  private final Provider<SubscribersRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public SubscribersRepositoryRelay_Factory(Provider<SubscribersRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    // Providers are stored unchecked; a null one causes a NullPointerException when get()
    // dereferences it, not here.
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SubscribersRepositoryRelay get() {  
    return new SubscribersRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SubscribersRepositoryRelay_Factory create(Provider<SubscribersRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new SubscribersRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static SubscribersRepositoryRelay newInstance(SubscribersRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new SubscribersRepositoryRelay(repository, authExpiredRelay);
  }
}
