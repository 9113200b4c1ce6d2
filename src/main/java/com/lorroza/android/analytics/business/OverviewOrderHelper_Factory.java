/*
 * Builds OverviewOrderHelper objects for Dagger from a UserStore, a SiteConfigStore and a
 * GeneralDataStore. create keeps providers for later use, get() resolves all three and constructs
 * a new helper, and newInstance takes objects already in hand.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.SiteConfigStore;
import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewOrderHelper_Factory implements Factory<OverviewOrderHelper> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<SiteConfigStore> siteConfigStoreProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  /**
   * Keeps the three providers unresolved. Their order is user store, site config store, then
   * general data store, matching the OverviewOrderHelper constructor.
   */
  public OverviewOrderHelper_Factory(Provider<UserStore> userStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider,
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.userStoreProvider = userStoreProvider;
    this.siteConfigStoreProvider = siteConfigStoreProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  /**
   * Asks each provider for a value in constructor order on every call. A throwing provider stops
   * construction before the helper exists, and unscoped stores are created anew for each helper.
   */
  @Override
  public OverviewOrderHelper get() {
    return new OverviewOrderHelper(userStoreProvider.get(), siteConfigStoreProvider.get(), generalDataStoreProvider.get());
  }

  public static OverviewOrderHelper_Factory create(Provider<UserStore> userStoreProvider,
      Provider<SiteConfigStore> siteConfigStoreProvider,
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new OverviewOrderHelper_Factory(userStoreProvider, siteConfigStoreProvider, generalDataStoreProvider);
  }

  /**
   * Skips the providers and builds the helper from the given stores in the same order as get().
   */
  public static OverviewOrderHelper newInstance(UserStore userStore,
      SiteConfigStore siteConfigStore, GeneralDataStore generalDataStore) {
    return new OverviewOrderHelper(userStore, siteConfigStore, generalDataStore);
  }
}
