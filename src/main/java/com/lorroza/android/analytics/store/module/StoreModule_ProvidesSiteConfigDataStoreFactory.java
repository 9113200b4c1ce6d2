/*
 * Supplies a SiteConfigStore to Dagger by passing a SharedPreferences from the injected provider
 * to the static StoreModule.providesSiteConfigDataStore. The store is null-checked before it is
 * returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SiteConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSiteConfigDataStoreFactory implements Factory<SiteConfigStore> {
  /**
   * Stored unresolved. The provider is queried on each get() call, not when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSiteConfigDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SiteConfigStore get() {  
    // This class keeps no instance, so every call re-reads the provider and asks StoreModule for a
    // store again.
    return providesSiteConfigDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSiteConfigDataStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesSiteConfigDataStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static, so it can be used without the factory. If StoreModule returns null, checkNotNull
   * throws a NullPointerException with the message below.
   */
  public static SiteConfigStore providesSiteConfigDataStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesSiteConfigDataStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
