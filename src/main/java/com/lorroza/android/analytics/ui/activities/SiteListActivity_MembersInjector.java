/*
 * Sets the GeneralDataStore held by a SiteListActivity's BaseActivity part. The single provider
 * kept here is queried once per injectMembers call, and the BaseActivity injector does the field
 * write.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteListActivity_MembersInjector implements MembersInjector<SiteListActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public SiteListActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<SiteListActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new SiteListActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(SiteListActivity instance) {
    // The activity declares no field of its own here, so the shared base-class setter is the only
    // step.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
