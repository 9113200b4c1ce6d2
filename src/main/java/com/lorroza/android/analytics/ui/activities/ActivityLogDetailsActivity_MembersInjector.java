/*
 * ActivityLogDetailsActivity's only injected dependency is the GeneralDataStore it inherits from
 * BaseActivity, so injection here is one delegation. The stored Provider is read once per
 * injectMembers call, and the value goes to the shared base-class setter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogDetailsActivity_MembersInjector implements MembersInjector<ActivityLogDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public ActivityLogDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<ActivityLogDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new ActivityLogDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(ActivityLogDetailsActivity instance) {
    // No field declared by the subclass itself is set; only the base-class field changes.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
