/*
 * Supplies FormConversionsDetailsConverter instances to Dagger. It keeps providers for a
 * MetricHelper, a StringResolver and a FormConversionsSharedConverter, and get() resolves all
 * three on every call before passing them, in that order, to the converter constructor;
 * newInstance does the same with dependencies the caller already holds.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsDetailsConverter_Factory
    implements Factory<FormConversionsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Provider for the shared form-conversions converter, which is passed as the third constructor
   * argument.
   */
  private final Provider<FormConversionsSharedConverter> sharedConverterProvider;

  public FormConversionsDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public FormConversionsDetailsConverter get() {
    // Each call returns a fresh converter, while whether the three dependencies are shared is left
    // to how their providers are scoped.
    return new FormConversionsDetailsConverter(metricHelperProvider.get(),
        stringResolverProvider.get(), sharedConverterProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public static FormConversionsDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider,
      Provider<FormConversionsSharedConverter> sharedConverterProvider) {
    return new FormConversionsDetailsConverter_Factory(metricHelperProvider,
        stringResolverProvider, sharedConverterProvider);
  }

  public static FormConversionsDetailsConverter newInstance(MetricHelper metricHelper,
      StringResolver stringResolver, FormConversionsSharedConverter sharedConverter) {
    return new FormConversionsDetailsConverter(metricHelper, stringResolver, sharedConverter);
  }
}
