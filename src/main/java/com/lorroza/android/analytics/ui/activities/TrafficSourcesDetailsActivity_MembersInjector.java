/*
 * Sets the GeneralDataStore in a TrafficSourcesDetailsActivity's BaseActivity part. The provider
 * kept at construction is queried on each injectMembers call, and the BaseActivity injector
 * assigns the store it returns.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficSourcesDetailsActivity_MembersInjector implements MembersInjector<TrafficSourcesDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public TrafficSourcesDetailsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<TrafficSourcesDetailsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new TrafficSourcesDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(TrafficSourcesDetailsActivity instance) {
    // The activity adds no injected fields of its own, so the base-class assignment completes the
    // injection.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
