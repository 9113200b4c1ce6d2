/*
 * Sets the GeneralDataStore that ButtonConversionsDetailsActivity inherits from BaseActivity. The
 * Provider given to create or the constructor is read on every injectMembers call, and the result
 * goes through BaseActivity_MembersInjector's static setter instead of a field write here.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonConversionsDetailsActivity_MembersInjector implements MembersInjector<ButtonConversionsDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public ButtonConversionsDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<ButtonConversionsDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new ButtonConversionsDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(ButtonConversionsDetailsActivity instance) {
    // The activity's own class declares nothing else to inject, so this one call is all of its
    // injection.
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
