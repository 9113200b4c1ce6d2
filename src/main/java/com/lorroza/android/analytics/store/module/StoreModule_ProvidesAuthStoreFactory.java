/*
 * Supplies AuthStore objects from a single SharedPreferences provider through StoreModule's static
 * provider, rejecting a null result before returning it.
 */
package com.lorroza.android.analytics.store.module;

import android.content.SharedPreferences;

import com.lorroza.android.analytics.store.AuthStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesAuthStoreFactory implements Factory<AuthStore> {
  /**
   * Only preferences are needed here; the auth store takes no Gson.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoreModule_ProvidesAuthStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call reads the provider again and builds a new store; nothing is cached here.
   */
  @Override
  public AuthStore get() {  
    return providesAuthStore(sharedPreferencesProvider.get());  }

  public static StoreModule_ProvidesAuthStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new StoreModule_ProvidesAuthStoreFactory(sharedPreferencesProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below rather than reaching
   * the caller.
   */
  public static AuthStore providesAuthStore(SharedPreferences sharedPreferences) {  
    AuthStore result = StoreModule.providesAuthStore(sharedPreferences);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
