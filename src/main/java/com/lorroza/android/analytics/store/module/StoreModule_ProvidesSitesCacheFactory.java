/*
 * Supplies a SitesCache to Dagger by pairing a SharedPreferences with a Gson, both from injected
 * providers, and passing them to the static StoreModule.providesSitesCache. A null cache is
 * rejected.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.SitesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSitesCacheFactory implements Factory<SitesCache> {
  /**
   * Both providers are held unresolved until get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesSitesCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SitesCache get() {  
    // The SharedPreferences is obtained before the Gson because of Java's left-to-right argument
    // order. Each call repeats both fetches, since nothing is cached.
    return providesSitesCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesSitesCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesSitesCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static entry point that needs no factory instance. A null return from StoreModule becomes a
   * NullPointerException carrying the message below.
   */
  public static SitesCache providesSitesCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesSitesCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
