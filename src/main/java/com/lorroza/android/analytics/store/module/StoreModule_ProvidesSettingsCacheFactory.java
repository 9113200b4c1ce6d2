/*
 * Supplies a SettingsCache to Dagger by taking a SharedPreferences and a Gson from injected
 * providers and passing both to the static StoreModule.providesSettingsCache. A null result is
 * turned into an exception.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SettingsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSettingsCacheFactory implements Factory<SettingsCache> {
  /**
   * Neither provider is queried at construction. Both are asked only inside get().
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSettingsCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsCache get() {  
    // Left-to-right evaluation fetches the SharedPreferences before the Gson. Every call repeats
    // both lookups and the StoreModule call, because nothing is cached.
    return providesSettingsCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSettingsCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesSettingsCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static so that callers holding both objects can skip the factory. A null from StoreModule
   * throws a NullPointerException with the message below.
   */
  public static SettingsCache providesSettingsCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesSettingsCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
