/*
 * Supplies CommerceOverviewCache objects by pulling SharedPreferences and Gson from their
 * providers and passing them to StoreModule's static provider, whose result is null-checked before
 * it is returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.CommerceOverviewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesCommerceOverviewCacheFactory implements Factory<CommerceOverviewCache> {
  /**
   * Providers are kept instead of resolved values, so each request reads them again.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesCommerceOverviewCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new cache on every call; this class holds no instance between calls.
   */
  @Override
  public CommerceOverviewCache get() {  
    return providesCommerceOverviewCache(sharedPreferencesProvider.get(), gsonProvider.get());  }

  public static StoreModule_ProvidesCommerceOverviewCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesCommerceOverviewCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static path shared by get() and callers with values in hand; a null from the module throws
   * NullPointerException carrying the message below.
   */
  public static CommerceOverviewCache providesCommerceOverviewCache(SharedPreferences sharedPreferences, Gson gson) {  
    CommerceOverviewCache result = StoreModule.providesCommerceOverviewCache(sharedPreferences, gson);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
