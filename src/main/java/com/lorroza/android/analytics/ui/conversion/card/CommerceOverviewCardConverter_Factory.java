/*
 * Dagger factory for CommerceOverviewCardConverter: get() takes a SettingsRepository from the
 * stored provider and builds a new converter each time, create() wraps a provider, and
 * newInstance() builds one from a repository already in hand.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceOverviewCardConverter_Factory implements Factory<CommerceOverviewCardConverter> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CommerceOverviewCardConverter_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CommerceOverviewCardConverter get() {
    // The repository is fetched on every call, not once when the factory is built.
    return new CommerceOverviewCardConverter(settingsRepositoryProvider.get());
  }

  public static CommerceOverviewCardConverter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CommerceOverviewCardConverter_Factory(settingsRepositoryProvider);
  }

  public static CommerceOverviewCardConverter newInstance(SettingsRepository settingsRepository) {
    return new CommerceOverviewCardConverter(settingsRepository);
  }
}
