/*
 * Supplies ButtonConversionsSingleDetailsConverter instances to Dagger, each built from a
 * StringResolver fetched from the held provider when get() runs; newInstance builds one directly
 * from a resolver the caller supplies.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonConversionsSingleDetailsConverter_Factory
    implements Factory<ButtonConversionsSingleDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ButtonConversionsSingleDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ButtonConversionsSingleDetailsConverter get() {
    // The resolver is fetched on each call rather than cached in the factory, so the provider's
    // scoping decides whether converters share one.
    return new ButtonConversionsSingleDetailsConverter(stringResolverProvider.get());
  }

  public static ButtonConversionsSingleDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new ButtonConversionsSingleDetailsConverter_Factory(stringResolverProvider);
  }

  public static ButtonConversionsSingleDetailsConverter newInstance(
      StringResolver stringResolver) {
    return new ButtonConversionsSingleDetailsConverter(stringResolver);
  }
}
