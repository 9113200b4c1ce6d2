/*
 * Dagger factory that supplies the SharedPreferences built by
 * InternalModule.providesSubscribersSharedPrefs. A call to get() pulls a Context from the injected
 * provider and sends it through the static helper. The helper calls the module method and throws
 * instead of returning null, so injection sites always receive a preferences object.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the file named by InternalModule.SUBSCRIBERS_STORE, calling the module method on every get().
 */
public final class InternalModule_ProvidesSubscribersSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * Consulted on every get(); no Context or preferences object is held between calls.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidesSubscribersSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSubscribersSharedPrefs(analyticsApplicationProvider.get());
  }

  /**
   * Wraps a Context provider in a new factory, equivalent to the constructor.
   */
  public static InternalModule_ProvidesSubscribersSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidesSubscribersSharedPrefsFactory(analyticsApplicationProvider);
  }

  /**
   * Usable on its own with a Context; a null from the module throws NullPointerException carrying
   * the message below.
   */
  public static SharedPreferences providesSubscribersSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.providesSubscribersSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
