/*
 * Supplies the PURCHASE_FUNNEL_STORE SharedPreferences, which is a separate file from the filtered
 * purchase funnel file. Every get() passes a Context from its provider to
 * InternalModule.providePurchaseFunnelSharedPrefs. The static create and
 * providePurchaseFunnelSharedPrefs methods let the component build the factory or invoke the
 * provision directly.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidePurchaseFunnelSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidePurchaseFunnelSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePurchaseFunnelSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidePurchaseFunnelSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidePurchaseFunnelSharedPrefsFactory(
        analyticsApplicationProvider);
  }

  public static SharedPreferences providePurchaseFunnelSharedPrefs(Context context) {
    // The null check turns a null module result into a NullPointerException carrying this message
    // instead of an injected null.
    return Preconditions.checkNotNull(
        InternalModule.providePurchaseFunnelSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
