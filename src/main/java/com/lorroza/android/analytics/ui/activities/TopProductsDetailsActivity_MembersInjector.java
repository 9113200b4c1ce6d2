/*
 * Sets the GeneralDataStore in a TopProductsDetailsActivity's BaseActivity part. The provider
 * stored by create or the constructor is asked for a store on each injectMembers call, and the
 * BaseActivity injector writes it.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProductsDetailsActivity_MembersInjector implements MembersInjector<TopProductsDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public TopProductsDetailsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<TopProductsDetailsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new TopProductsDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(TopProductsDetailsActivity instance) {
    // This is the only field injected, and it is set through the shared base-class setter.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
