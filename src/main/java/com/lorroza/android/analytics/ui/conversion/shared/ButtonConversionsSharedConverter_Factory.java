/*
 * Dagger factory that builds ButtonConversionsSharedConverter with a StringResolver. The provider
 * is stored, and get() calls it each time it constructs a converter.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ButtonConversionsSharedConverter_Factory implements Factory<ButtonConversionsSharedConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  public ButtonConversionsSharedConverter_Factory(Provider<StringResolver> stringResolverProvider) {

    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ButtonConversionsSharedConverter get() {
    // The resolver is fetched from the provider on every get(), so scoping is left to the
    // provider's binding.
    return new ButtonConversionsSharedConverter(stringResolverProvider.get());
  }

  public static ButtonConversionsSharedConverter_Factory create(Provider<StringResolver> stringResolverProvider) {
    return new ButtonConversionsSharedConverter_Factory(stringResolverProvider);
  }

  public static ButtonConversionsSharedConverter newInstance(StringResolver stringResolver) {
    return new ButtonConversionsSharedConverter(stringResolver);
  }
}
