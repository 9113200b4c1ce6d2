/*
 * Supplies a SelectedIpStore to Dagger by handing a SharedPreferences from the injected provider
 * to the static StoreModule.providesSelectedIpStore. The store is null-checked before it is
 * returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedIpStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedIpStoreFactory implements Factory<SelectedIpStore> {
  /**
   * Kept unresolved, so the provider is asked once per get() call and never at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedIpStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedIpStore get() {  
    // Nothing is cached: each call fetches the preferences again and calls StoreModule again.
    return providesSelectedIpStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedIpStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesSelectedIpStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static, so it needs no factory instance. A null from StoreModule raises a NullPointerException
   * with the message below.
   */
  public static SelectedIpStore providesSelectedIpStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesSelectedIpStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
