/*
 * Sets the GeneralDataStore in a TrafficAlertsPromoActivity's BaseActivity part. One provider is
 * kept, and each injectMembers call takes a store from it and hands it to the BaseActivity
 * injector to assign.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficAlertsPromoActivity_MembersInjector implements MembersInjector<TrafficAlertsPromoActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public TrafficAlertsPromoActivity_MembersInjector(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<TrafficAlertsPromoActivity> create(
      Provider<GeneralDataStore> generalDataStoreProvider) {
    return new TrafficAlertsPromoActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(TrafficAlertsPromoActivity instance) {
    // Without subclass fields, injection is just this base-class assignment.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
