/*
 * Produces the SharedPreferences bound as ABANDONED_CART_STORE. get() fetches a Context from its
 * provider and hands it to InternalModule.provideAbandonedCartSharedPrefs, which opens that file
 * in private mode. The static create method builds the factory from a provider, and the static
 * provision method can be called directly with a Context.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideAbandonedCartSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideAbandonedCartSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; each call goes back through the module method and Android's own
    // per-name cache.
    return provideAbandonedCartSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideAbandonedCartSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideAbandonedCartSharedPrefsFactory(analyticsApplicationProvider);
  }

  public static SharedPreferences provideAbandonedCartSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.provideAbandonedCartSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
