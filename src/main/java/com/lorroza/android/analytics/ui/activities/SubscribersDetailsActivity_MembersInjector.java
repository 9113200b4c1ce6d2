/*
 * Sets the GeneralDataStore in a SubscribersDetailsActivity's BaseActivity part. create wraps one
 * provider, and injectMembers takes one store from it and delegates the field write to the
 * BaseActivity injector.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribersDetailsActivity_MembersInjector implements MembersInjector<SubscribersDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public SubscribersDetailsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<SubscribersDetailsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new SubscribersDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(SubscribersDetailsActivity instance) {
    // There is no subclass field to set, so this single base-class call is the whole injection.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
