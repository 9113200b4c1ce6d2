package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * SiteHelper depends on DomainHelper, which itself needs a ClientFactory. Each get() goes through
 * domainHelperProvider, so it may also build a new DomainHelper unless that binding is scoped.
 */
public final class SiteHelper_Factory implements Factory<SiteHelper> {
  private final Provider<DomainHelper> domainHelperProvider;

  private final Provider<UserStore> userStoreProvider;

  public SiteHelper_Factory(Provider<DomainHelper> domainHelperProvider,
      Provider<UserStore> userStoreProvider) {
    this.domainHelperProvider = domainHelperProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SiteHelper get() {
    return new SiteHelper(domainHelperProvider.get(), userStoreProvider.get());
  }

  public static SiteHelper_Factory create(Provider<DomainHelper> domainHelperProvider,
      Provider<UserStore> userStoreProvider) {
    return new SiteHelper_Factory(domainHelperProvider, userStoreProvider);
  }

  public static SiteHelper newInstance(DomainHelper domainHelper, UserStore userStore) {
    return new SiteHelper(domainHelper, userStore);
  }
}
