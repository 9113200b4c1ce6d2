/*
 * Dagger factory for TrafficOverviewCardConverter, which depends on a StringResolver and a
 * SettingsRepository. create() stores the two providers in a new factory. get() pulls one value
 * from each, the string resolver first, and passes them to the converter constructor, so each call
 * produces a new converter. newInstance() does the same construction for callers that already hold
 * both objects, with no providers involved.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficOverviewCardConverter_Factory implements Factory<TrafficOverviewCardConverter> {
  private final Provider<StringResolver> stringResolverProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TrafficOverviewCardConverter_Factory(Provider<StringResolver> stringResolverProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TrafficOverviewCardConverter get() {
    return new TrafficOverviewCardConverter(stringResolverProvider.get(), settingsRepositoryProvider.get());
  }

  public static TrafficOverviewCardConverter_Factory create(Provider<StringResolver> stringResolverProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TrafficOverviewCardConverter_Factory(stringResolverProvider, settingsRepositoryProvider);
  }

  public static TrafficOverviewCardConverter newInstance(StringResolver stringResolver, SettingsRepository settingsRepository) {
    return new TrafficOverviewCardConverter(stringResolver, settingsRepository);
  }
}
