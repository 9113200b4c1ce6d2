/*
 * Dagger Factory that builds a SiteConverter from a UserStore and a SiteHelper. get asks both
 * providers for instances on every call and passes them to the constructor, so each call creates a
 * new SiteConverter. create wraps the providers, and newInstance builds directly from instances
 * that are already resolved.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteConverter_Factory implements Factory<SiteConverter> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  public SiteConverter_Factory(Provider<UserStore> userStoreProvider,
      Provider<SiteHelper> siteHelperProvider) {
    this.userStoreProvider = userStoreProvider;
    this.siteHelperProvider = siteHelperProvider;
  }

  @Override
  public SiteConverter get() {
    return new SiteConverter(userStoreProvider.get(), siteHelperProvider.get());
  }

  public static SiteConverter_Factory create(Provider<UserStore> userStoreProvider,
      Provider<SiteHelper> siteHelperProvider) {
    return new SiteConverter_Factory(userStoreProvider, siteHelperProvider);
  }

  public static SiteConverter newInstance(UserStore userStore, SiteHelper siteHelper) {
    return new SiteConverter(userStore, siteHelper);
  }
}
