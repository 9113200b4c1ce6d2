/*
 * Dagger MembersInjector for PurchaseFunnelDetailsActivity. The constructor stores a Provider of
 * GeneralDataStore, and injectMembers fetches from it and hands the value to
 * BaseActivity_MembersInjector, which sets the field inherited from BaseActivity.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFunnelDetailsActivity_MembersInjector implements MembersInjector<PurchaseFunnelDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public PurchaseFunnelDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<PurchaseFunnelDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new PurchaseFunnelDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  /**
   * Each call to injectMembers makes exactly one get call on the Provider.
   */
  @Override
  public void injectMembers(PurchaseFunnelDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
