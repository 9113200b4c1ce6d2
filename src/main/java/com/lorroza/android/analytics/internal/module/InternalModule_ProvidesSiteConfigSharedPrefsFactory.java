/*
 * Dagger factory that supplies a SharedPreferences instance built by
 * InternalModule.providesSiteConfigSharedPrefs. A call to get() fetches a Context from the
 * injected provider and hands it to the static helper. The helper runs the module method and turns
 * a null result into an exception rather than passing it on.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the file named by InternalModule.SITE_CONFIG_STORE, calling the module method on every get().
 */
public final class InternalModule_ProvidesSiteConfigSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * Queried on every get(); nothing is stored between calls apart from this provider.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidesSiteConfigSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSiteConfigSharedPrefs(analyticsApplicationProvider.get());
  }

  /**
   * Builds a factory around a Context provider, the same as calling the constructor.
   */
  public static InternalModule_ProvidesSiteConfigSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidesSiteConfigSharedPrefsFactory(analyticsApplicationProvider);
  }

  /**
   * Callable without a factory; a null from the module method throws NullPointerException with the
   * message below.
   */
  public static SharedPreferences providesSiteConfigSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.providesSiteConfigSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
