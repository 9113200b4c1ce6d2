/*
 * MembersInjector for PopularContentDetailsActivity. It keeps a GeneralDataStore Provider and, on
 * every injectMembers call, reads it and passes the value to the BaseActivity_MembersInjector
 * setter, which assigns the inherited field.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularContentDetailsActivity_MembersInjector implements MembersInjector<PopularContentDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public PopularContentDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<PopularContentDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new PopularContentDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  /**
   * Nothing else in this activity's class is injected, so this one delegation makes up all of its
   * injection.
   */
  @Override
  public void injectMembers(PopularContentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
