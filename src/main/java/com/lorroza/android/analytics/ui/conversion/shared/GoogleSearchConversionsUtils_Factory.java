/*
 * Supplies GoogleSearchConversionsUtils objects built around a StringResolver. create() wraps the
 * provider in a new factory, and get() resolves it and builds a fresh instance via newInstance.
 * newInstance can also be called directly when a resolver is already at hand.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSearchConversionsUtils_Factory implements Factory<GoogleSearchConversionsUtils> {
  private final Provider<StringResolver> stringResolverProvider;

  public GoogleSearchConversionsUtils_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public GoogleSearchConversionsUtils get() {
    // Each call yields a separate instance.
    return newInstance(stringResolverProvider.get());
  }

  public static GoogleSearchConversionsUtils_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new GoogleSearchConversionsUtils_Factory(stringResolverProvider);
  }

  public static GoogleSearchConversionsUtils newInstance(StringResolver stringResolver) {
    return new GoogleSearchConversionsUtils(stringResolver);
  }
}
