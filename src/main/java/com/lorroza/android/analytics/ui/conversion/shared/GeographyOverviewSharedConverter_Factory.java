/*
 * Supplies GeographyOverviewSharedConverter instances that depend only on a StringResolver. Each
 * get() asks the stored provider for a resolver, and newInstance builds the converter from it, so
 * every call produces a new instance.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeographyOverviewSharedConverter_Factory implements Factory<GeographyOverviewSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public GeographyOverviewSharedConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public GeographyOverviewSharedConverter get() {
    // No caching: repeated calls never return the same converter.
    return newInstance(stringResolverProvider.get());
  }

  public static GeographyOverviewSharedConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new GeographyOverviewSharedConverter_Factory(stringResolverProvider);
  }

  public static GeographyOverviewSharedConverter newInstance(StringResolver stringResolver) {
    return new GeographyOverviewSharedConverter(stringResolver);
  }
}
