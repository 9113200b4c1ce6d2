/*
 * Supplies ConversionsCache objects by pulling SharedPreferences and Gson from their providers,
 * handing them to StoreModule's static provider and null-checking the result.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.ConversionsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesConversionsCacheFactory implements Factory<ConversionsCache> {
  /**
   * Providers are held, not values, so the preferences and Gson are only read when get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesConversionsCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Every call asks both providers again and returns a new cache; none is kept here.
   */
  @Override
  public ConversionsCache get() {  
    return providesConversionsCache(sharedPreferencesProvider.get(), gsonProvider.get());  }

  public static StoreModule_ProvidesConversionsCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesConversionsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Callable without a factory instance; a null from the module throws NullPointerException with
   * the message below.
   */
  public static ConversionsCache providesConversionsCache(SharedPreferences sharedPreferences, Gson gson) {  
    ConversionsCache result = StoreModule.providesConversionsCache(sharedPreferences, gson);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
