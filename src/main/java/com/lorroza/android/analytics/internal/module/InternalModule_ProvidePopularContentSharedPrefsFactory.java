/*
 * Supplies the POPULAR_CONTENT_STORE SharedPreferences by handing a Context from
 * analyticsApplicationProvider to InternalModule.providePopularContentSharedPrefs each time get()
 * is called. The static create method wraps a provider in a new factory. The static provision
 * method applies the same non-null check when called with a Context directly.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidePopularContentSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidePopularContentSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePopularContentSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidePopularContentSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidePopularContentSharedPrefsFactory(
        analyticsApplicationProvider);
  }

  public static SharedPreferences providePopularContentSharedPrefs(Context context) {
    // Fails fast with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(
        InternalModule.providePopularContentSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
