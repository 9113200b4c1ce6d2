/*
 * Injects AnomalyReportDetailsActivity by passing the value from a stored GeneralDataStore
 * Provider to the static setter in BaseActivity_MembersInjector, once per injectMembers call.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnomalyReportDetailsActivity_MembersInjector implements MembersInjector<AnomalyReportDetailsActivity> {
  /**
   * Kept for the injector's whole life and read only when injectMembers runs, not at construction.
   */
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public AnomalyReportDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<AnomalyReportDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new AnomalyReportDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(AnomalyReportDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
