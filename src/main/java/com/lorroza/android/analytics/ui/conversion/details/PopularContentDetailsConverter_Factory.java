/*
 * Builds PopularContentDetailsConverter objects for Dagger from a single StringResolver provider.
 * The factory only holds the provider and does not call it when it is constructed. The resolver is
 * fetched inside get(), once for each converter that call creates.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularContentDetailsConverter_Factory implements Factory<PopularContentDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public PopularContentDetailsConverter_Factory(
      Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public PopularContentDetailsConverter get() {
    return new PopularContentDetailsConverter(stringResolverProvider.get());
  }

  public static PopularContentDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new PopularContentDetailsConverter_Factory(stringResolverProvider);
  }

  /**
   * Takes the resolver directly instead of through a Provider, for callers that already hold one;
   * it does the same wiring as get().
   */
  public static PopularContentDetailsConverter newInstance(StringResolver stringResolver) {
    return new PopularContentDetailsConverter(stringResolver);
  }
}
