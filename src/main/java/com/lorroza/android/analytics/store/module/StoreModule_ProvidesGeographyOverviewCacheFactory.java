/*
 * Supplies a GeographyOverviewCache to Dagger by taking a SharedPreferences and a Gson from two
 * injected providers and handing both to the static StoreModule.providesGeographyOverviewCache. A
 * null result is turned into an exception instead of being returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.GeographyOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeographyOverviewCacheFactory implements Factory<GeographyOverviewCache> {
  /**
   * Both providers are kept unresolved, so constructing the factory touches neither of them.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesGeographyOverviewCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GeographyOverviewCache get() {  
    // Java evaluates arguments left to right, so the SharedPreferences is obtained before the
    // Gson. No instance is kept, so every call repeats both lookups and the StoreModule call.
    return providesGeographyOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesGeographyOverviewCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesGeographyOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static so that callers holding both values can bypass the factory. A null from StoreModule
   * becomes a NullPointerException carrying the message below.
   */
  public static GeographyOverviewCache providesGeographyOverviewCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesGeographyOverviewCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
