/*
 * Gives out the geography-overview SharedPreferences through the Factory interface: get() first
 * takes a Context from the injected provider, then passes it to the static method below, which
 * calls InternalModule and checks the result.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the file named by InternalModule.GEOGRAPHY_OVERVIEW_STORE, calling the module method on every get().
 */
public final class InternalModule_ProvidesGeographyOverviewSharedPrefsFactory
    implements Factory<SharedPreferences> {
  /**
   * A Provider rather than a Context, so a Context is asked for on every get() instead of being
   * fixed when the factory is built.
   */
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvidesGeographyOverviewSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesGeographyOverviewSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidesGeographyOverviewSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvidesGeographyOverviewSharedPrefsFactory(analyticsApplicationProvider);
  }

  /**
   * Static so a caller holding a Context can use it without a factory; a null from InternalModule
   * throws NullPointerException with the message below.
   */
  public static SharedPreferences providesGeographyOverviewSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.providesGeographyOverviewSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
