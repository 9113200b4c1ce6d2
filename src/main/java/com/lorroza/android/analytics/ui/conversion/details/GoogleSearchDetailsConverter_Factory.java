/*
 * Supplies GoogleSearchDetailsConverter instances to Dagger. It holds providers for a
 * GoogleSearchConversionsUtils, a MetricHelper and a StringResolver, and get() resolves all three
 * at call time and hands them, in that order, to the converter constructor; newInstance does the
 * same from dependencies already in hand.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchDetailsConverter_Factory implements Factory<GoogleSearchDetailsConverter> {
  /**
   * Provider for the GoogleSearchConversionsUtils, which is passed first to the converter
   * constructor.
   */
  private final Provider<GoogleSearchConversionsUtils> sharedConverterProvider;

  private final Provider<MetricHelper> metricHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public GoogleSearchDetailsConverter_Factory(Provider<GoogleSearchConversionsUtils> sharedConverterProvider, Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider) {
    this.sharedConverterProvider = sharedConverterProvider;
    this.metricHelperProvider = metricHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public GoogleSearchDetailsConverter get() {
    // Each call builds a new converter; whether the three dependencies are shared follows how
    // their providers are scoped.
    return new GoogleSearchDetailsConverter(sharedConverterProvider.get(), metricHelperProvider.get(), stringResolverProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static GoogleSearchDetailsConverter_Factory create(Provider<GoogleSearchConversionsUtils> sharedConverterProvider, Provider<MetricHelper> metricHelperProvider, Provider<StringResolver> stringResolverProvider) {
    return new GoogleSearchDetailsConverter_Factory(sharedConverterProvider, metricHelperProvider, stringResolverProvider);
  }

  public static GoogleSearchDetailsConverter newInstance(GoogleSearchConversionsUtils sharedConverter, MetricHelper metricHelper, StringResolver stringResolver) {
    return new GoogleSearchDetailsConverter(sharedConverter, metricHelper, stringResolver);
  }
}
