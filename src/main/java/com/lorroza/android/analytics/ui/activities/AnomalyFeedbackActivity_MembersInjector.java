/*
 * Fills the GeneralDataStore field that AnomalyFeedbackActivity inherits from BaseActivity. The
 * Provider kept at construction is queried on every injectMembers call, so injecting two
 * activities makes two get calls, whatever those calls return.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnomalyFeedbackActivity_MembersInjector implements MembersInjector<AnomalyFeedbackActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public AnomalyFeedbackActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<AnomalyFeedbackActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new AnomalyFeedbackActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(AnomalyFeedbackActivity instance) {
    // Reuses the base-class setter so that the field write lives in one place.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
