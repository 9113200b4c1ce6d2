/*
 * Fills the inherited GeneralDataStore field of FormConversionsDetailsActivity. The Provider saved
 * by the constructor is read inside injectMembers, and the value is passed to the base-class
 * static setter instead of being assigned here.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormConversionsDetailsActivity_MembersInjector implements MembersInjector<FormConversionsDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public FormConversionsDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<FormConversionsDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new FormConversionsDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(FormConversionsDetailsActivity instance) {
    // No field of this activity's own class is written; the base-class setter does the one
    // assignment.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
