/*
 * Supplies a GeneralDataStore to Dagger by taking a SharedPreferences from the injected provider
 * and passing it to the static StoreModule.providesGeneralDataStore method. A null result is
 * rejected rather than returned.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesGeneralDataStoreFactory implements Factory<GeneralDataStore> {
  /**
   * The provider is not queried when the factory is built. It is asked again on every get() call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesGeneralDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeneralDataStore get() {  
    // Nothing is cached here, so each call repeats the SharedPreferences lookup and the
    // StoreModule call.
    return providesGeneralDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesGeneralDataStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesGeneralDataStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static, so code that already holds a SharedPreferences can skip the factory. If StoreModule
   * returns null, checkNotNull throws a NullPointerException carrying the message below.
   */
  public static GeneralDataStore providesGeneralDataStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesGeneralDataStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
