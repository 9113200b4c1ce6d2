/*
 * Dagger MembersInjector for GoogleSearchDetailsActivity. It stores a GeneralDataStore Provider,
 * and each injectMembers call fetches a value and hands it to BaseActivity_MembersInjector to set
 * the inherited field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSearchDetailsActivity_MembersInjector implements MembersInjector<GoogleSearchDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public GoogleSearchDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<GoogleSearchDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new GoogleSearchDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(GoogleSearchDetailsActivity instance) {
    // This activity has no presenter to inject, unlike the auth activity's injector, so there is a
    // single step.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
