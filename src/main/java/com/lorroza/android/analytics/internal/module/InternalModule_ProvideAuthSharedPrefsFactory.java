/*
 * Produces the SharedPreferences bound as AUTH_STORE by passing a Context from its provider to
 * InternalModule.provideAuthSharedPrefs on every get() call. The static create and
 * provideAuthSharedPrefs methods let callers build the factory or run the provision without an
 * instance.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideAuthSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideAuthSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAuthSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideAuthSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideAuthSharedPrefsFactory(analyticsApplicationProvider);
  }

  public static SharedPreferences provideAuthSharedPrefs(Context context) {
    // Throws NullPointerException with this message if the module method returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        InternalModule.provideAuthSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
