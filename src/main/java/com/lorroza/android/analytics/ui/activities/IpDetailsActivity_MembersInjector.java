/*
 * Sets the GeneralDataStore that IpDetailsActivity inherits from BaseActivity. The Provider is
 * stored by the constructor or create and is read on each injectMembers call, and the value goes
 * through the base-class static setter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IpDetailsActivity_MembersInjector implements MembersInjector<IpDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public IpDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<IpDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new IpDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(IpDetailsActivity instance) {
    // The only write made during injection.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
