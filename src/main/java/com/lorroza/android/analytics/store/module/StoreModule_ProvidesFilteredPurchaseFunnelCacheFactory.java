/*
 * Supplies FilteredPurchaseFunnelCache objects by pulling SharedPreferences and Gson from their
 * providers and routing them through StoreModule's static provider, whose result must not be null.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory implements Factory<FilteredPurchaseFunnelCache> {
  /**
   * Providers rather than values are stored, so nothing is resolved until a cache is requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves both providers on each call and builds a new cache; this factory keeps no instance.
   */
  @Override
  public FilteredPurchaseFunnelCache get() {  
    return providesFilteredPurchaseFunnelCache(sharedPreferencesProvider.get(), gsonProvider.get());  }

  /**
   * Only wraps the two providers; neither is read until get() runs.
   */
  public static StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesFilteredPurchaseFunnelCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Shared by get() and callers holding ready values; a null from the module makes checkNotNull
   * throw NullPointerException with the message below.
   */
  public static FilteredPurchaseFunnelCache providesFilteredPurchaseFunnelCache(SharedPreferences sharedPreferences, Gson gson) {  
    FilteredPurchaseFunnelCache result = StoreModule.providesFilteredPurchaseFunnelCache(sharedPreferences, gson);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
