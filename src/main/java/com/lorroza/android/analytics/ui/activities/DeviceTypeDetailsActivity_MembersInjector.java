/*
 * Dagger MembersInjector for DeviceTypeDetailsActivity. It keeps a GeneralDataStore Provider and,
 * on each injectMembers call, fetches from it and delegates the field write to
 * BaseActivity_MembersInjector.
 */
package com.lorroza.android.analytics.ui.activities;

import com.lorroza.android.analytics.store.GeneralDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeDetailsActivity_MembersInjector implements MembersInjector<DeviceTypeDetailsActivity> {
  private final Provider<GeneralDataStore> generalDataStoreProvider;

  public DeviceTypeDetailsActivity_MembersInjector(Provider<GeneralDataStore> generalDataStoreProvider) {
    this.generalDataStoreProvider = generalDataStoreProvider;
  }

  public static MembersInjector<DeviceTypeDetailsActivity> create(Provider<GeneralDataStore> generalDataStoreProvider) {
    return new DeviceTypeDetailsActivity_MembersInjector(generalDataStoreProvider);
  }

  /**
   * One get call per injection, so each injected activity gets whatever the Provider returns at
   * that moment.
   */
  @Override
  public void injectMembers(DeviceTypeDetailsActivity instance) {
    BaseActivity_MembersInjector.injectGeneralDataStore(instance, generalDataStoreProvider.get());
  }
}
