/*
 * Dagger factory for FormConversionsCardConverter, built from a MetricHelper and a
 * FormConversionsSharedConverter. get() draws one instance from each stored provider and
 * constructs a new converter per call, create() wraps a provider pair, and newInstance() takes the
 * two instances directly.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsCardConverter_Factory implements Factory<FormConversionsCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<FormConversionsSharedConverter> sharedConverterProvider;

  public FormConversionsCardConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public FormConversionsCardConverter get() {
    // Providers are consulted at each get(), so whether helpers are shared between converters
    // depends on those providers.
    return new FormConversionsCardConverter(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static FormConversionsCardConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    return new FormConversionsCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  /**
   * Parameters follow the same order as in get(): metric helper, then shared converter.
   */
  public static FormConversionsCardConverter newInstance(MetricHelper metricHelper,
      FormConversionsSharedConverter sharedConverter) {
    return new FormConversionsCardConverter(metricHelper, sharedConverter);
  }
}
