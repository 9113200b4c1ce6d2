/*
 * Provides the SharedPreferences bound as USER_STORE, which InternalModule opens in
 * provideLoggedInStoreSharedPrefs. get() fetches a Context from the provider on each call and
 * delegates there. The static create and provision methods offer the same path, with or without a
 * factory instance.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideLoggedInStoreSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * Queried on each get() and never in the constructor, so the Context only has to be available
   * once get() is called.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideLoggedInStoreSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideLoggedInStoreSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideLoggedInStoreSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideLoggedInStoreSharedPrefsFactory(analyticsApplicationProvider);
  }

  public static SharedPreferences provideLoggedInStoreSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.provideLoggedInStoreSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
