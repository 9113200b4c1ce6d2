/*
 * Provides the GENERAL_STORE SharedPreferences to Dagger consumers by forwarding a Context from
 * its provider to InternalModule.provideGeneralStoreSharedPrefs on each get(). The static create
 * and provideGeneralStoreSharedPrefs entry points let the component build the factory or perform
 * the provision directly.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideGeneralStoreSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideGeneralStoreSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideGeneralStoreSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideGeneralStoreSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideGeneralStoreSharedPrefsFactory(analyticsApplicationProvider);
  }

  public static SharedPreferences provideGeneralStoreSharedPrefs(Context context) {
    // A null return from the module method fails here with NullPointerException and this message,
    // before the value reaches any injection site.
    return Preconditions.checkNotNull(
        InternalModule.provideGeneralStoreSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
