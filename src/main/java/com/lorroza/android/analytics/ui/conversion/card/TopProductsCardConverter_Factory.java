/*
 * Dagger factory for TopProductsCardConverter. get() reads a MetricHelper and then a
 * SettingsRepository from their providers on each call and builds a new converter. That converter
 * keeps whichever instances the providers returned at that moment. create() wraps the providers in
 * a new factory, and newInstance() takes dependencies the caller already holds.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopProductsCardConverter_Factory implements Factory<TopProductsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TopProductsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TopProductsCardConverter get() {
    return new TopProductsCardConverter(metricHelperProvider.get(), settingsRepositoryProvider.get());
  }

  public static TopProductsCardConverter_Factory create(Provider<MetricHelper> metricHelperProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TopProductsCardConverter_Factory(metricHelperProvider, settingsRepositoryProvider);
  }

  public static TopProductsCardConverter newInstance(MetricHelper metricHelper, SettingsRepository settingsRepository) {
    return new TopProductsCardConverter(metricHelper, settingsRepository);
  }
}
