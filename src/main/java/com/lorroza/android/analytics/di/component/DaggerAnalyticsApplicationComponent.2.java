package com.lorroza.android.analytics.di.component;

import android.content.res.Resources;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.WebsitePuller;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler;
import com.lorroza.android.analytics.repository.SubscribersRepository;
import com.lorroza.android.analytics.repository.TrafficOverviewRepository;
import com.lorroza.android.analytics.repository.TrafficSourcesRepository;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.conversion.card.SubscribersCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TopProductsCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter;
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TopProductsDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter;
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter;

import javax.inject.Provider;

/**
 * Holds one Provider per injectable type. The provider fields are not final, so each stays null
 * until it is assigned. Anything that reads one must run after that assignment.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  private final ApplicationModule applicationModule;

  private Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private Provider<WebsitePuller> websitePullerProvider;

  private Provider<TrafficOverviewRepository> trafficOverviewRepositoryProvider;

  private Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<TimeHelper> timeHelperProvider;

  private Provider<TrafficOverviewDetailsConverter> trafficOverviewDetailsConverterProvider;

  private Provider<TrafficOverviewCardConverter> trafficOverviewCardConverterProvider;

  private Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider;

  private Provider<SubscribersRepository> subscribersRepositoryProvider;

  private Provider<TrafficSourcesRepository> trafficSourcesRepositoryProvider;

  private Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private Provider<SubscribersCardConverter> subscribersCardConverterProvider;

  private Provider<TrafficSourcesCardConverter> trafficSourcesCardConverterProvider;

  private Provider<SubscribersDetailsConverter> subscribersDetailsConverterProvider;

  private Provider<TrafficSourcesDetailsConverter> trafficSourcesDetailsConverterProvider;

  private Provider<TopProductsCardConverter> topProductsCardConverterProvider;

  private Provider<TopProductsDetailsConverter> topProductsDetailsConverterProvider;

  private Provider<TrackerHelper> trackerHelperProvider;

  private Provider<TrafficAnomalyPushMessageHandler> trafficAnomalyPushMessageHandlerProvider;

  /**
   * Private, so outside code cannot call this constructor directly. The module field is assigned
   * before either initialize step runs, so both steps see it set.
   */
  private DaggerAnalyticsApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule);
    initialize2(applicationModule);
  }

  /**
   * Each call returns a fresh Builder, so separate calls share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new StringResolver on every call rather than caching one. It reads
   * provideResourcesProvider, so calling this before that field is assigned throws
   * NullPointerException.
   */
  private StringResolver getStringResolver() {
    return new StringResolver(provideResourcesProvider.get());
  }

}
