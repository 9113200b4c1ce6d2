/*
 * Dagger factory that supplies a SharedPreferences instance by calling
 * InternalModule.providesSelectedIpSharedPrefs. Each get() asks the injected Context provider for
 * a Context and passes it to the static helper below. The helper rejects a null result from the
 * module, so consumers never receive a missing preferences object.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the file named by InternalModule.SELECTED_IP_STORE, calling the module method on every get().
 */
public final class InternalModule_ProvidesSelectedIpSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * Read again on each get(), so the factory holds no Context or preferences of its own.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidesSelectedIpSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSelectedIpSharedPrefs(analyticsApplicationProvider.get());
  }

  /**
   * Static route to a factory around a Context provider; it does the same as the public
   * constructor.
   */
  public static InternalModule_ProvidesSelectedIpSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidesSelectedIpSharedPrefsFactory(analyticsApplicationProvider);
  }

  /**
   * Usable without a factory instance; a null from the module throws NullPointerException with the
   * message below.
   */
  public static SharedPreferences providesSelectedIpSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.providesSelectedIpSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
