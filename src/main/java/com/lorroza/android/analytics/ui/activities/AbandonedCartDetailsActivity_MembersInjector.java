/*
 * Dagger MembersInjector for AbandonedCartDetailsActivity. It keeps a Provider of
 * GeneralDataStore, and each injectMembers call takes one value from it and passes it to
 * BaseActivity_MembersInjector, which writes the inherited field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedCartDetailsActivity_MembersInjector implements MembersInjector<AbandonedCartDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public AbandonedCartDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface; it does the same as calling the
   * constructor.
   */
  public static MembersInjector<AbandonedCartDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new AbandonedCartDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(AbandonedCartDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
