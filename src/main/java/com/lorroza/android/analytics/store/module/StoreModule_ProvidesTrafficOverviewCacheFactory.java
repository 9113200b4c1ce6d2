/*
 * Supplies a TrafficOverviewCache to Dagger. Each get() asks the SharedPreferences and Gson
 * providers for an instance and passes both to StoreModule.providesTrafficOverviewCache. The
 * factory keeps no instance of its own, so whether repeated calls share one object depends on
 * those providers and on the module.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.TrafficOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTrafficOverviewCacheFactory implements Factory<TrafficOverviewCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesTrafficOverviewCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrafficOverviewCache get() {
    return providesTrafficOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesTrafficOverviewCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesTrafficOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static path to the same provision without a factory instance; a null from the module raises
   * NullPointerException instead of being returned.
   */
  public static TrafficOverviewCache providesTrafficOverviewCache(SharedPreferences sharedPreferences,
      Gson gson) {
    return Preconditions.checkNotNull(
        StoreModule.providesTrafficOverviewCache(sharedPreferences, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
