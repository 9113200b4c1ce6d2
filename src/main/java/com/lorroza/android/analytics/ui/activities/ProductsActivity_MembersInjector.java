/*
 * Fills the GeneralDataStore field that ProductsActivity inherits from BaseActivity. The saved
 * Provider is read once per injectMembers call, and the value goes to the base-class static
 * setter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsActivity_MembersInjector implements MembersInjector<ProductsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public ProductsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<ProductsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new ProductsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(ProductsActivity instance) {
    // Delegating keeps the field write in BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
