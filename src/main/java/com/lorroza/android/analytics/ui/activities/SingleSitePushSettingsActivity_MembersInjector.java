/*
 * Fills the fields of a SingleSitePushSettingsActivity after the activity exists. create or the
 * constructor keeps one GeneralDataStore provider, and injectMembers draws a store from it and
 * passes it to the BaseActivity injector, which sets the base-class field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSitePushSettingsActivity_MembersInjector implements MembersInjector<SingleSitePushSettingsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public SingleSitePushSettingsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<SingleSitePushSettingsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new SingleSitePushSettingsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(SingleSitePushSettingsActivity instance) {
    // Each injection makes its own get() call, and the binding behind the provider decides whether
    // that is the same store each time.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
