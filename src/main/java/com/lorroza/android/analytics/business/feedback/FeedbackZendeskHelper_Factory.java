/*
 * Dagger factory that builds FeedbackZendeskHelper from five injected providers. The component
 * holds one factory, made by create(), and calls get() whenever a helper is needed. get() resolves
 * each provider and passes the results straight into the helper's constructor. newInstance() does
 * the same construction from objects that are already resolved. The factory keeps only the
 * providers and has no other state.
 */
package com.lorroza.android.analytics.business.feedback;

import com.lorroza.android.analytics.business.TestDeviceChecker;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackZendeskHelper_Factory implements Factory<FeedbackZendeskHelper> {
  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  private final Provider<AuthStore> authStoreProvider;

  private final Provider<GeneralDataStore> generalDataStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<TestDeviceChecker> testDeviceCheckerProvider;

  public FeedbackZendeskHelper_Factory(Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<TestDeviceChecker> testDeviceCheckerProvider) {
    this.zendeskFactoryProvider = zendeskFactoryProvider;
    this.authStoreProvider = authStoreProvider;
    this.generalDataStoreProvider = generalDataStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.testDeviceCheckerProvider = testDeviceCheckerProvider;
  }

  @Override
  public FeedbackZendeskHelper get() {
    // Each call builds a new helper and calls get() on all five providers in constructor order, so
    // whether those dependencies are shared across helpers depends on how each provider is scoped.
    return new FeedbackZendeskHelper(
        zendeskFactoryProvider.get(),
        authStoreProvider.get(),
        generalDataStoreProvider.get(),
        userStoreProvider.get(),
        testDeviceCheckerProvider.get());
  }

  public static FeedbackZendeskHelper_Factory create(
      Provider<ZendeskFactory> zendeskFactoryProvider,
      Provider<AuthStore> authStoreProvider, Provider<GeneralDataStore> generalDataStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<TestDeviceChecker> testDeviceCheckerProvider) {
    return new FeedbackZendeskHelper_Factory(zendeskFactoryProvider, authStoreProvider, generalDataStoreProvider, userStoreProvider, testDeviceCheckerProvider);
  }

  /**
   * Skips the providers entirely, for generated code that already holds the resolved dependencies.
   */
  public static FeedbackZendeskHelper newInstance(ZendeskFactory zendeskFactory,
      AuthStore authStore, GeneralDataStore generalDataStore, UserStore userStore,
      TestDeviceChecker testDeviceChecker) {
    return new FeedbackZendeskHelper(zendeskFactory, authStore, generalDataStore, userStore, testDeviceChecker);
  }
}
