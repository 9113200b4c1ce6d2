/*
 * Dagger factory that builds a GoogleSearchCardConverter from two injected providers. get() asks
 * each provider for a value and passes them to the constructor in a fixed order, the MetricHelper
 * first and the GoogleSearchConversionsUtils second. create() wraps the providers in a new
 * factory, and newInstance() skips providers when the caller already holds both dependencies.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchCardConverter_Factory implements Factory<GoogleSearchCardConverter> {
  private final Provider<MetricHelper> metricHelperProvider;
  private final Provider<GoogleSearchConversionsUtils> sharedConverterProvider;

  public GoogleSearchCardConverter_Factory(Provider<MetricHelper> metricHelperProvider, Provider<GoogleSearchConversionsUtils> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  /**
   * Builds a new converter on every call, because the factory keeps no instance, so any reuse has
   * to come from whatever wraps this factory.
   */
  @Override
  public GoogleSearchCardConverter get() {
    return new GoogleSearchCardConverter(metricHelperProvider.get(), sharedConverterProvider.get());
  }

  public static GoogleSearchCardConverter_Factory create(Provider<MetricHelper> metricHelperProvider, Provider<GoogleSearchConversionsUtils> sharedConverterProvider) {
    return new GoogleSearchCardConverter_Factory(metricHelperProvider, sharedConverterProvider);
  }

  public static GoogleSearchCardConverter newInstance(MetricHelper metricHelper, GoogleSearchConversionsUtils sharedConverter) {
    return new GoogleSearchCardConverter(metricHelper, sharedConverter);
  }
}
