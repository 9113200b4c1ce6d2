/*
 * Supplies a ProductsCache to Dagger by passing a SharedPreferences and a Gson, both drawn from
 * injected providers, to the static StoreModule.providesProductsCache. The cache is null-checked
 * before it is returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.ProductsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesProductsCacheFactory implements Factory<ProductsCache> {
  /**
   * Both providers stay unresolved until get() asks for them.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesProductsCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductsCache get() {  
    // The SharedPreferences is obtained first and the Gson second, following Java's argument
    // order. Each call repeats both lookups because nothing is kept between calls.
    return providesProductsCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesProductsCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesProductsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static and usable without a factory instance. A null from StoreModule becomes a
   * NullPointerException with the message below.
   */
  public static ProductsCache providesProductsCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesProductsCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
