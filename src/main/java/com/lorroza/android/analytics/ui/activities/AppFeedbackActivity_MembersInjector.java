/*
 * Dagger MembersInjector for AppFeedbackActivity that sets only the GeneralDataStore field
 * inherited from BaseActivity. create and the constructor just store the Provider, and
 * injectMembers asks it for a value and hands it to the base-class setter.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFeedbackActivity_MembersInjector implements MembersInjector<AppFeedbackActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public AppFeedbackActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<AppFeedbackActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new AppFeedbackActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(AppFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
