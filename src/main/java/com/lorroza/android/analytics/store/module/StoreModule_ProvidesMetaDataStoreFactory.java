/*
 * Supplies a MetaDataStore to Dagger by handing a SharedPreferences from the injected provider to
 * the static StoreModule.providesMetaDataStore. A null store is rejected.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.MetaDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesMetaDataStoreFactory implements Factory<MetaDataStore> {
  /**
   * The provider is not resolved at construction. It is asked once per get() call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesMetaDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MetaDataStore get() {  
    // Each call repeats both the SharedPreferences lookup and the StoreModule call, because this
    // class keeps no instance.
    return providesMetaDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesMetaDataStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesMetaDataStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Usable directly with a SharedPreferences already in hand. A null return from StoreModule
   * raises a NullPointerException carrying the message below.
   */
  public static MetaDataStore providesMetaDataStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesMetaDataStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
