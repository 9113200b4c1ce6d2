/*
 * Supplies a GoogleSearchCache to Dagger by pairing a SharedPreferences with a Gson, both taken
 * from injected providers, and passing them to the static StoreModule.providesGoogleSearchCache.
 * The result is null-checked before it is handed back.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.GoogleSearchCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGoogleSearchCacheFactory implements Factory<GoogleSearchCache> {
  /**
   * The constructor only stores the two providers. Neither is consulted until get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesGoogleSearchCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GoogleSearchCache get() {  
    // The SharedPreferences provider is asked before the Gson provider because of left-to-right
    // argument evaluation. Each call performs both lookups and a new StoreModule call, since
    // nothing is cached.
    return providesGoogleSearchCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesGoogleSearchCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesGoogleSearchCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static entry point that needs no factory instance. It throws a NullPointerException with the
   * message below if StoreModule returns null.
   */
  public static GoogleSearchCache providesGoogleSearchCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesGoogleSearchCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
