/*
 * Supplies FormConversionsSharedConverter instances whose only dependency is a StringResolver. The
 * factory stores the provider, and each get() fetches a resolver and builds a converter through
 * newInstance. create() and direct callers can reach newInstance without a provider.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormConversionsSharedConverter_Factory implements Factory<FormConversionsSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public FormConversionsSharedConverter_Factory(Provider<StringResolver> stringResolverProvider) {
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public FormConversionsSharedConverter get() {
    // A new converter is created on every call.
    return newInstance(stringResolverProvider.get());
  }

  public static FormConversionsSharedConverter_Factory create(
      Provider<StringResolver> stringResolverProvider) {
    return new FormConversionsSharedConverter_Factory(stringResolverProvider);
  }

  public static FormConversionsSharedConverter newInstance(StringResolver stringResolver) {
    return new FormConversionsSharedConverter(stringResolver);
  }
}
