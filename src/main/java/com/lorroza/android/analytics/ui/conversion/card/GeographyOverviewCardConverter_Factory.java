/*
 * Dagger factory for GeographyOverviewCardConverter, whose only dependency is a
 * GeographyOverviewSharedConverter. get() fetches one from the stored provider and constructs a
 * new converter on each call; create() wraps a provider, and newInstance() builds from an instance
 * already in hand.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewCardConverter_Factory implements Factory<GeographyOverviewCardConverter> {
  private final Provider<GeographyOverviewSharedConverter> sharedConverterProvider;

  public GeographyOverviewCardConverter_Factory(
      Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    this.sharedConverterProvider = sharedConverterProvider;
  }

  @Override
  public GeographyOverviewCardConverter get() {
    // The provider is asked again on every get(), so any reuse of the shared converter depends on
    // that provider.
    return new GeographyOverviewCardConverter(sharedConverterProvider.get());
  }

  public static GeographyOverviewCardConverter_Factory create(
      Provider<GeographyOverviewSharedConverter> sharedConverterProvider) {
    return new GeographyOverviewCardConverter_Factory(sharedConverterProvider);
  }

  public static GeographyOverviewCardConverter newInstance(
      GeographyOverviewSharedConverter sharedConverter) {
    return new GeographyOverviewCardConverter(sharedConverter);
  }
}
