/*
 * Supplies IpDetailsConverter objects to Dagger. Each get() call fetches a SelectedIpStore from
 * the stored provider and builds a new converter around it. The static create() wraps a provider
 * into a factory, while newInstance() skips providers and takes an already resolved store.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.store.SelectedIpStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpDetailsConverter_Factory implements Factory<IpDetailsConverter> {
  private final Provider<SelectedIpStore> selectedIpStoreProvider;

  public IpDetailsConverter_Factory(Provider<SelectedIpStore> selectedIpStoreProvider) {
    this.selectedIpStoreProvider = selectedIpStoreProvider;
  }

  @Override
  public IpDetailsConverter get() {
    return new IpDetailsConverter(selectedIpStoreProvider.get());
  }

  public static IpDetailsConverter_Factory create(
      Provider<SelectedIpStore> selectedIpStoreProvider) {
    return new IpDetailsConverter_Factory(selectedIpStoreProvider);
  }

  public static IpDetailsConverter newInstance(SelectedIpStore selectedIpStore) {
    return new IpDetailsConverter(selectedIpStore);
  }
}
