/*
 * Supplies a PopularContentCache to Dagger by taking a SharedPreferences and a Gson from injected
 * providers and giving both to the static StoreModule.providesPopularContentCache. A null cache
 * results in an exception rather than a return value.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.PopularContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesPopularContentCacheFactory implements Factory<PopularContentCache> {
  /**
   * Neither provider is queried until get() runs. Construction just stores them.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesPopularContentCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PopularContentCache get() {  
    // With left-to-right evaluation, the SharedPreferences is fetched before the Gson. No instance
    // is cached, so each call does both fetches and calls StoreModule again.
    return providesPopularContentCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesPopularContentCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesPopularContentCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static so that callers holding both objects can use it without a factory. If StoreModule
   * returns null, this throws a NullPointerException with the message below.
   */
  public static PopularContentCache providesPopularContentCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesPopularContentCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
