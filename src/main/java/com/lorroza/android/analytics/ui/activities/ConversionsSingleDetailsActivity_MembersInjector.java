/*
 * Injects ConversionsSingleDetailsActivity through its BaseActivity parent: the kept
 * GeneralDataStore Provider is asked for a value on each injectMembers call, and
 * BaseActivity_MembersInjector.injectGeneralDataStore writes it into the inherited field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversionsSingleDetailsActivity_MembersInjector implements MembersInjector<ConversionsSingleDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  /**
   * Only stores the Provider; nothing is fetched until injectMembers runs.
   */
  public ConversionsSingleDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<ConversionsSingleDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new ConversionsSingleDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  @Override
  public void injectMembers(ConversionsSingleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
