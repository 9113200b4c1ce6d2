/*
 * Dagger factory that builds a PushMessageRouter around a TrafficAnomalyPushMessageHandler; create
 * wraps a handler provider in a new factory, and newInstance builds a router directly from a
 * handler the caller supplies.
 */
package com.lorroza.android.analytics.push;

import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageRouter_Factory implements Factory<PushMessageRouter> {
  private final Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider;

  public PushMessageRouter_Factory(
      Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider) {
    this.trafficAnomalyPushMessageHandlerProvider = trafficAnomalyPushMessageHandlerProvider;
  }

  /**
   * Each call builds a new router and asks the provider for its handler at that moment, so whether
   * routers share a handler depends on that binding's scope.
   */
  @Override
  public PushMessageRouter get() {
    return new PushMessageRouter(trafficAnomalyPushMessageHandlerProvider.get());
  }

  public static PushMessageRouter_Factory create(
      Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider) {
    return new PushMessageRouter_Factory(trafficAnomalyPushMessageHandlerProvider);
  }

  public static PushMessageRouter newInstance(
      TrafficAnomalyPushMessageHandler trafficAnomalyPushMessageHandler) {
    return new PushMessageRouter(trafficAnomalyPushMessageHandler);
  }
}
