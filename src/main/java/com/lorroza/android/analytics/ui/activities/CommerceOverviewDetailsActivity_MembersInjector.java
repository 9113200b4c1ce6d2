/*
 * MembersInjector for CommerceOverviewDetailsActivity. It holds one Provider of GeneralDataStore
 * and, each time injectMembers runs, fetches a value and passes it to the base-class setter, which
 * assigns BaseActivity.generalDataStore on the given instance.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceOverviewDetailsActivity_MembersInjector implements MembersInjector<CommerceOverviewDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public CommerceOverviewDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<CommerceOverviewDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new CommerceOverviewDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  /**
   * injectMembers takes no other step, so this activity receives only the inherited data store.
   */
  @Override
  public void injectMembers(CommerceOverviewDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
