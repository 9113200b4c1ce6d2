/*
 * Supplies FormConversionsSingleDetailsConverter instances to Dagger, each built from a
 * StringResolver fetched from the held provider when get() runs; newInstance builds one from a
 * resolver the caller passes in.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSingleDetailsConverter_Factory
    implements Factory<FormConversionsSingleDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public FormConversionsSingleDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FormConversionsSingleDetailsConverter get() {
    // The resolver is looked up on each call and not kept in the factory, so the provider's
    // scoping decides whether converters share it.
    return new FormConversionsSingleDetailsConverter(stringResolverProvider.get());
  }

  public static FormConversionsSingleDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new FormConversionsSingleDetailsConverter_Factory(stringResolverProvider);
  }

  public static FormConversionsSingleDetailsConverter newInstance(
      StringResolver stringResolver) {
    return new FormConversionsSingleDetailsConverter(stringResolver);
  }
}
