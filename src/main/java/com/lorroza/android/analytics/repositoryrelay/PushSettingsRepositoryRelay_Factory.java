/*
 * Supplies PushSettingsRepositoryRelay objects to Dagger from three providers: the composite
 * push-settings repository, the auth store and the auth-expired relay. Each get() call asks every
 * provider once and passes the three results to the constructor in that order, while newInstance
 * takes already built values and skips the providers.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.PushSettingsCompositeRepository;
import com.lorroza.android.analytics.store.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsRepositoryRelay_Factory implements Factory<PushSettingsRepositoryRelay> {
  private final Provider<PushSettingsCompositeRepository> pushRepositoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  /**
   * No provider is called or checked here; a null provider only shows up as a NullPointerException
   * when get() later dereferences it.
   */
  public PushSettingsRepositoryRelay_Factory(Provider<PushSettingsCompositeRepository> pushRepositoryProvider,
                                             Provider<AuthStore> authStoreProvider,
                                             Provider<AuthExpiredRelay> authExpiredRelayProvider) {

    this.pushRepositoryProvider = pushRepositoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public PushSettingsRepositoryRelay get() {
    // Each call builds a separate relay; whether the three parts are shared between calls is up to
    // the providers, not this factory.
    return new PushSettingsRepositoryRelay(pushRepositoryProvider.get(), authStoreProvider.get(), authExpiredRelayProvider.get());
  }

  public static PushSettingsRepositoryRelay_Factory create(Provider<PushSettingsCompositeRepository> pushRepositoryProvider,
                                                           Provider<AuthStore> authStoreProvider,
                                                           Provider<AuthExpiredRelay> authExpiredRelayProvider) {
    return new PushSettingsRepositoryRelay_Factory(pushRepositoryProvider, authStoreProvider, authExpiredRelayProvider);
  }

  public static PushSettingsRepositoryRelay newInstance(PushSettingsCompositeRepository pushRepository,
                                                        AuthStore authStore,
                                                        AuthExpiredRelay authExpiredRelay) {
    return new PushSettingsRepositoryRelay(pushRepository, authStore, authExpiredRelay);
  }
}
