/*
 * Dagger factory that builds ButtonConversionsCardConverter from a MetricHelper and a
 * ButtonConversionsSharedConverter. get() pulls one instance from each stored provider and
 * constructs a new converter per call; create() wraps a provider pair, and newInstance() skips
 * providers entirely.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsCardConverter_Factory implements Factory<ButtonConversionsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<ButtonConversionsSharedConverter> sharedConverterProvider;

  public ButtonConversionsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public ButtonConversionsCardConverter get() {
    // Providers are asked at each get(), so whatever scoping they apply decides whether helpers
    // are shared between converters.
    return new ButtonConversionsCardConverter(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static ButtonConversionsCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    return new ButtonConversionsCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  /**
   * Argument order is metric helper first, shared converter second, the same order get() uses.
   */
  public static ButtonConversionsCardConverter newInstance(MetricHelper metricHelper,
      ButtonConversionsSharedConverter sharedConverter) {
    return new ButtonConversionsCardConverter(metricHelper, sharedConverter);
  }
}
