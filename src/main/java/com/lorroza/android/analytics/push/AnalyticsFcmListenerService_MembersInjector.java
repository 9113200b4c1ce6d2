/*
 * Dagger members injector for AnalyticsFcmListenerService: injectMembers takes one instance from
 * each of two providers and writes it straight into the service's pushMessageRouter and
 * pushSettingsRelay fields. The static inject methods each set one field with a value the caller
 * already holds, which is why those fields cannot be private.
 */
package com.lorroza.android.analytics.push;

import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsFcmListenerService_MembersInjector
    implements MembersInjector<AnalyticsFcmListenerService> {
  private final Provider<PushMessageRouter> pushMessageRouterProvider;

  private final Provider<PushSettingsRepositoryRelay> pushSettingsRelayProvider;

  public AnalyticsFcmListenerService_MembersInjector(
      Provider<PushMessageRouter> pushMessageRouterProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRelayProvider) {
    this.pushMessageRouterProvider = pushMessageRouterProvider;
    this.pushSettingsRelayProvider = pushSettingsRelayProvider;
  }

  public static MembersInjector<AnalyticsFcmListenerService> create(
      Provider<PushMessageRouter> pushMessageRouterProvider,
      Provider<PushSettingsRepositoryRelay> pushSettingsRelayProvider) {
    return new AnalyticsFcmListenerService_MembersInjector(
        pushMessageRouterProvider, pushSettingsRelayProvider);
  }

  /**
   * Calls get on each provider only at injection time, so whether instances are shared depends on
   * each binding's scope; the router is set before the settings relay.
   */
  @Override
  public void injectMembers(AnalyticsFcmListenerService instance) {
    injectPushMessageRouter(instance, pushMessageRouterProvider.get());
    injectPushSettingsRelay(instance, pushSettingsRelayProvider.get());
  }

  public static void injectPushMessageRouter(
      AnalyticsFcmListenerService instance, PushMessageRouter pushMessageRouter) {
    instance.pushMessageRouter = pushMessageRouter;
  }

  public static void injectPushSettingsRelay(
      AnalyticsFcmListenerService instance, PushSettingsRepositoryRelay pushSettingsRelay) {
    instance.pushSettingsRelay = pushSettingsRelay;
  }
}
