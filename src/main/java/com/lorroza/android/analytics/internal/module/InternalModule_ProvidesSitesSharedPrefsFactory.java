/*
 * Dagger factory that supplies the SharedPreferences returned by
 * InternalModule.providesSitesSharedPrefs. Each get() takes a Context from the injected provider
 * and passes it to the static helper. The helper runs the module method and fails fast if that
 * method returns null.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the file named by InternalModule.SITES_STORE, calling the module method on every get().
 */
public final class InternalModule_ProvidesSitesSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * Asked for a Context on every get(); the factory stores nothing else.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidesSitesSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSitesSharedPrefs(analyticsApplicationProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps a Context provider.
   */
  public static InternalModule_ProvidesSitesSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidesSitesSharedPrefsFactory(analyticsApplicationProvider);
  }

  /**
   * Works without a factory instance; a null from the module throws NullPointerException with this
   * message.
   */
  public static SharedPreferences providesSitesSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.providesSitesSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
