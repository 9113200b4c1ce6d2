/*
 * Supplies ButtonConversionsDetailsConverter instances to Dagger. It holds providers for a
 * MetricHelper, a StringResolver and a ButtonConversionsSharedConverter. get() resolves all three
 * at call time and hands them to the converter constructor in that order, while newInstance does
 * the same with values the caller already holds.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsDetailsConverter_Factory
    implements Factory<ButtonConversionsDetailsConverter> {
  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Provider for the shared button-conversions converter, which is passed as the third constructor
   * argument.
   */
  private final Provider<ButtonConversionsSharedConverter> sharedConverterProvider;

  public ButtonConversionsDetailsConverter_Factory(Provider<MetricHelper> metricHelperProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public ButtonConversionsDetailsConverter get() {
    // Each call builds a new converter; whether the three dependencies are shared between
    // converters depends only on how their providers are scoped.
    return new ButtonConversionsDetailsConverter(metricHelperProvider.get(),
        stringResolverProvider.get(), sharedConverterProvider.get());
  }

  /**
   * Only stores the providers, so creating the factory never triggers construction of any
   * dependency.
   */
  public static ButtonConversionsDetailsConverter_Factory create(
      Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider,
      Provider<ButtonConversionsSharedConverter> sharedConverterProvider) {
    return new ButtonConversionsDetailsConverter_Factory(metricHelperProvider,
        stringResolverProvider, sharedConverterProvider);
  }

  public static ButtonConversionsDetailsConverter newInstance(MetricHelper metricHelper,
      StringResolver stringResolver, ButtonConversionsSharedConverter sharedConverter) {
    return new ButtonConversionsDetailsConverter(metricHelper, stringResolver, sharedConverter);
  }
}
