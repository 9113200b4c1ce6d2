/*
 * Sets the GeneralDataStore held in a TrafficOverviewDetailsActivity's BaseActivity part. create
 * keeps the provider, and injectMembers draws one store per call and passes it to the BaseActivity
 * injector for the field write.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficOverviewDetailsActivity_MembersInjector implements MembersInjector<TrafficOverviewDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public TrafficOverviewDetailsActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<TrafficOverviewDetailsActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new TrafficOverviewDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(TrafficOverviewDetailsActivity instance) {
    // The single base-class setter is all this activity needs, since it adds no injected fields.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
