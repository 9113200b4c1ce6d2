/*
 * Creates SettingsRepositoryRelay instances for Dagger from a settings-repository provider and an
 * auth-expired relay provider, calling both only inside get() so the factory itself can be built
 * before either dependency exists.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryRelay_Factory implements Factory<SettingsRepositoryRelay> {
  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  public SettingsRepositoryRelay_Factory(Provider<SettingsRepository> repositoryProvider, 

  Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    this.repositoryProvider = repositoryProvider;

    this.authExpiredRelayProvider = authExpiredRelayProvider;
  }

  @Override
  public SettingsRepositoryRelay get() {  
    // Repository first, then relay, by left-to-right argument evaluation; each call returns a new
    // relay, and a throwing repository provider stops the relay provider from running.
    return new SettingsRepositoryRelay(repositoryProvider.get(), authExpiredRelayProvider.get());
  }

  public static SettingsRepositoryRelay_Factory create(Provider<SettingsRepository> repositoryProvider, Provider<AuthExpiredRelay> authExpiredRelayProvider) {  
    return new SettingsRepositoryRelay_Factory(repositoryProvider, authExpiredRelayProvider);
  }

  public static SettingsRepositoryRelay newInstance(SettingsRepository repository, AuthExpiredRelay authExpiredRelay) {  
    return new SettingsRepositoryRelay(repository, authExpiredRelay);
  }
}
