/*
 * Supplies a PurchaseFunnelCache to Dagger by taking a SharedPreferences and a Gson from two
 * injected providers and passing both to the static StoreModule.providesPurchaseFunnelCache. A
 * null result is rejected.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.store.PurchaseFunnelCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesPurchaseFunnelCacheFactory implements Factory<PurchaseFunnelCache> {
  /**
   * The two providers are only stored at construction. They are consulted afresh on every get()
   * call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidesPurchaseFunnelCacheFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PurchaseFunnelCache get() {  
    // Java evaluates the SharedPreferences argument before the Gson one. No result is cached, so
    // every call re-runs both lookups and the StoreModule call.
    return providesPurchaseFunnelCache(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidesPurchaseFunnelCacheFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return new StoreModule_ProvidesPurchaseFunnelCacheFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Static, so it can be called with values already in hand. If StoreModule returns null, it
   * throws a NullPointerException with the message below instead.
   */
  public static PurchaseFunnelCache providesPurchaseFunnelCache(SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(StoreModule.providesPurchaseFunnelCache(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
