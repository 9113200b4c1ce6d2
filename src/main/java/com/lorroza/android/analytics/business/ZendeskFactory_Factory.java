/*
 * Builds ZendeskFactory instances for Dagger from five providers: the Android Context,
 * ApplicationInfo, DeviceInfo, UserStore and AuthStore. The constructor only stores them, and each
 * get() reads every provider once and passes the results to the ZendeskFactory constructor in that
 * same order. create wraps providers in a new factory, and newInstance calls the constructor with
 * values the caller already has. Changing the ZendeskFactory constructor's parameters means all
 * three places here have to change with it.
 */
package com.lorroza.android.analytics.business;

import android.content.Context;

import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskFactory_Factory implements Factory<ZendeskFactory> {
  /**
   * Each provider field is read only from get(), never from the constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthStore> authStoreProvider;

  public ZendeskFactory_Factory(
      Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider) {  
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userStoreProvider = userStoreProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public ZendeskFactory get() {  
    // Argument order has to match the ZendeskFactory constructor exactly, because the parameter
    // types differ and are not interchangeable.
    return new ZendeskFactory(
        contextProvider.get(),
        applicationInfoProvider.get(),
        deviceInfoProvider.get(),
        userStoreProvider.get(),
        authStoreProvider.get());
  }

  public static ZendeskFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<UserStore> userStoreProvider,
      Provider<AuthStore> authStoreProvider) {  
    // Returns a new factory each time, holding the same providers it was given.
    return new ZendeskFactory_Factory(
        contextProvider,
        applicationInfoProvider,
        deviceInfoProvider,
        userStoreProvider,
        authStoreProvider);
  }

  public static ZendeskFactory newInstance(
      Context context,
      ApplicationInfo applicationInfo,
      DeviceInfo deviceInfo,
      UserStore userStore,
      AuthStore authStore) {  
    // Bypasses providers and builds one ZendeskFactory from the five values in constructor order.
    return new ZendeskFactory(
        context,
        applicationInfo,
        deviceInfo,
        userStore,
        authStore);
  }
}
