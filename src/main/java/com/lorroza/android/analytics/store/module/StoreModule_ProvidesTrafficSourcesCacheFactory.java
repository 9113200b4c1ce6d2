/*
 * Supplies a TrafficSourcesCache to Dagger by passing SharedPreferences and Gson from two
 * providers to StoreModule.providesTrafficSourcesCache. The factory stores only the providers, so
 * each get() reads them again and runs the module method afresh. create and the static
 * providesTrafficSourcesCache offer the same steps without calling the constructor or needing an
 * instance.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.TrafficSourcesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesTrafficSourcesCacheFactory implements Factory<TrafficSourcesCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesTrafficSourcesCacheFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrafficSourcesCache get() {
    return providesTrafficSourcesCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesTrafficSourcesCacheFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidesTrafficSourcesCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Wraps the module result in Preconditions.checkNotNull, so a null becomes a
   * NullPointerException with the message below rather than a null binding.
   */
  public static TrafficSourcesCache providesTrafficSourcesCache(
      SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(
        StoreModule.providesTrafficSourcesCache(sharedPreferences, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
