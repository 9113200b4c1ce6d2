/*
 * Injects PushSettingsActivity through its BaseActivity parent. The GeneralDataStore Provider
 * stored at construction is read on each injectMembers call, and the value goes to the shared
 * base-class setter instead of being assigned here.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public PushSettingsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<PushSettingsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new PushSettingsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(PushSettingsActivity instance) {
    // Only the inherited field is set; the activity's own class receives nothing else.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
