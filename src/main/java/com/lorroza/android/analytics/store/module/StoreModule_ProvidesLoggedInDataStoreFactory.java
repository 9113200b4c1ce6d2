/*
 * Supplies a UserStore to Dagger by passing a SharedPreferences from the injected provider to the
 * static StoreModule.providesLoggedInDataStore. The returned store is null-checked before use.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesLoggedInDataStoreFactory implements Factory<UserStore> {
  /**
   * The provider is held unresolved and is queried again on every get() call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesLoggedInDataStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStore get() {  
    // There is no caching here: each call fetches the SharedPreferences again and asks StoreModule
    // for a store.
    return providesLoggedInDataStore(sharedPreferencesProvider.get());
  }

  public static StoreModule_ProvidesLoggedInDataStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesLoggedInDataStoreFactory(sharedPreferencesProvider);
  }

  /**
   * Static, so it works without a factory instance. If StoreModule returns null, this throws a
   * NullPointerException with the message below instead of returning null.
   */
  public static UserStore providesLoggedInDataStore(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(StoreModule.providesLoggedInDataStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
