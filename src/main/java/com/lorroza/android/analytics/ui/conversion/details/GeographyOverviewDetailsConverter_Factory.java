/*
 * Supplies GeographyOverviewDetailsConverter instances to Dagger. The factory stores providers for
 * a StringResolver and a GeographyOverviewSharedConverter, and get() resolves both at call time
 * and passes them, resolver first, to the converter constructor; newInstance builds the same from
 * values already at hand.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewDetailsConverter_Factory implements Factory<GeographyOverviewDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<GeographyOverviewSharedConverter> sharedConverterProvider;

  public GeographyOverviewDetailsConverter_Factory(Provider<StringResolver> stringResolverProvider, Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public GeographyOverviewDetailsConverter get() {
    // A new converter per call; whether the shared converter is one object across calls depends on
    // its provider.
    return new GeographyOverviewDetailsConverter(stringResolverProvider.get(), sharedConverterProvider.get());
  }

  /**
   * Only wraps the two providers, so creating the factory resolves nothing.
   */
  public static GeographyOverviewDetailsConverter_Factory create(Provider<StringResolver> stringResolverProvider, Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    return new GeographyOverviewDetailsConverter_Factory(stringResolverProvider, sharedConverterProvider);
  }

  public static GeographyOverviewDetailsConverter newInstance(StringResolver stringResolver, GeographyOverviewSharedConverter sharedConverter) {
    return new GeographyOverviewDetailsConverter(stringResolver, sharedConverter);
  }
}
