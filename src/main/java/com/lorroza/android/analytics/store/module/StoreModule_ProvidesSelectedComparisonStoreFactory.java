/*
 * Supplies a SelectedComparisonStore to Dagger by giving a SharedPreferences from the injected
 * provider to the static StoreModule.providesSelectedComparisonStore. The returned store is
 * checked for null before it reaches the caller.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.SelectedComparisonStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesSelectedComparisonStoreFactory implements Factory<SelectedComparisonStore> {
  /**
   * Held unresolved: construction does not touch the provider, and each get() queries it again.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesSelectedComparisonStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectedComparisonStore get() {  
    // This class caches nothing, so every call fetches the SharedPreferences and asks StoreModule
    // for a store once more.
    return providesSelectedComparisonStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesSelectedComparisonStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesSelectedComparisonStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static, so it works without creating the factory. A null store from StoreModule raises a
   * NullPointerException carrying the message below.
   */
  public static SelectedComparisonStore providesSelectedComparisonStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesSelectedComparisonStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
