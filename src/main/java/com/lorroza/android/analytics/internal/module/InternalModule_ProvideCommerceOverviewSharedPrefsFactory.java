/*
 * Supplies the SharedPreferences file named by COMMERCE_OVERVIEW_STORE. Each get() pulls a Context
 * from analyticsApplicationProvider and delegates to
 * InternalModule.provideCommerceOverviewSharedPrefs, checking the result for null. The factory
 * holds no other state, so one instance can serve every request for this binding.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideCommerceOverviewSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideCommerceOverviewSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCommerceOverviewSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideCommerceOverviewSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    // Stores the provider without calling it; the Context is first requested when get() runs.
    return new InternalModule_ProvideCommerceOverviewSharedPrefsFactory(
        analyticsApplicationProvider);
  }

  public static SharedPreferences provideCommerceOverviewSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.provideCommerceOverviewSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
