/*
 * MembersInjector for GeographyOverviewDetailsActivity that sets only the GeneralDataStore field
 * inherited from BaseActivity. create wraps the constructor, which stores the Provider, and
 * injectMembers reads the Provider and passes the value to BaseActivity_MembersInjector.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeographyOverviewDetailsActivity_MembersInjector implements MembersInjector<GeographyOverviewDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public GeographyOverviewDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<GeographyOverviewDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new GeographyOverviewDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(GeographyOverviewDetailsActivity instance) {
    // The static base-class setter is used because the field belongs to BaseActivity, not to this
    // activity.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
