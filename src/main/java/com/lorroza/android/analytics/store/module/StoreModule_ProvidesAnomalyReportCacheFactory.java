/*
 * Supplies AnomalyReportCache objects by pulling SharedPreferences and Gson from their providers
 * and routing them through StoreModule's static provider, whose result is null-checked before it
 * is returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.AnomalyReportCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAnomalyReportCacheFactory implements Factory<AnomalyReportCache> {
  /**
   * Holding providers defers reading the preferences and Gson until a cache is actually requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesAnomalyReportCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call resolves both providers and builds a new cache; this factory stores none.
   */
  @Override
  public AnomalyReportCache get() {  
    return providesAnomalyReportCache(sharedPreferencesProvider.get(), gsonProvider.get());  }

  public static StoreModule_ProvidesAnomalyReportCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesAnomalyReportCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static entry used by get(); if the module returned null, checkNotNull throws
   * NullPointerException with the message below instead of passing null on.
   */
  public static AnomalyReportCache providesAnomalyReportCache(SharedPreferences sharedPreferences, Gson gson) {  
    AnomalyReportCache result = StoreModule.providesAnomalyReportCache(sharedPreferences, gson);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
