/*
 * Supplies a DataStoreMigrator to Dagger by collecting a GeneralDataStore, UserStore, AuthStore
 * and SiteConfigStore from four injected providers and passing them, in that order, to the static
 * StoreModule.providesMigrator. Unlike the SharedPreferences-based factories in this package, it
 * depends on store objects rather than raw preferences. Three of its parameter types,
 * GeneralDataStore, UserStore and SiteConfigStore, are also produced by factories in this package.
 * A null migrator is rejected instead of returned.
 */
package com.lorroza.android.analytics.store.module;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesMigratorFactory implements Factory<DataStoreMigrator> {
  /**
   * All four providers are held unresolved. The constructor only stores them and queries none.
   */
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SiteConfigStore> siteConfigStoreProvider;

  public StoreModule_ProvidesMigratorFactory(Provider<GeneralDataStore> generalDataStoreProvider, Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider, Provider<SiteConfigStore> siteConfigStoreProvider) {  
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
    this.siteConfigStoreProvider = siteConfigStoreProvider;
  }

  @Override
  public DataStoreMigrator get() {  
    // Arguments resolve left to right: general store, then user store, then auth store, then site
    // config store. If an earlier provider throws, the later ones are never asked. Nothing is
    // cached, so every call repeats all four lookups and the StoreModule call.
    return providesMigrator(generalDataStoreProvider.get(), userStoreProvider.get(), authStoreProvider.get(), siteConfigStoreProvider.get());
  }

  /**
   * Equivalent to the constructor. The provider order must match the parameter order because all
   * four are passed positionally.
   */
  public static StoreModule_ProvidesMigratorFactory create(Provider<GeneralDataStore> generalDataStoreProvider, Provider<UserStore> userStoreProvider, Provider<AuthStore> authStoreProvider, Provider<SiteConfigStore> siteConfigStoreProvider) {  
    return new StoreModule_ProvidesMigratorFactory(generalDataStoreProvider, userStoreProvider, authStoreProvider, siteConfigStoreProvider);
  }

  /**
   * This method does not check the four arguments themselves; only the migrator StoreModule
   * returns is checked. A null return raises a NullPointerException carrying the message below.
   */
  public static DataStoreMigrator providesMigrator(GeneralDataStore generalDataStore, UserStore userStore, AuthStore authStore, SiteConfigStore siteConfigStore) {
    return Preconditions.checkNotNull(StoreModule.providesMigrator(generalDataStore, userStore, authStore, siteConfigStore), "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
