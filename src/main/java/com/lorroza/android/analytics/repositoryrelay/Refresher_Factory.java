/*
 * Assembles a Refresher for Dagger from fourteen providers: one for the settings relay, one for
 * the overview order helper, and twelve for RepositoryRelay types. The constructor and create only
 * store the providers; get() is the one place they are queried, each exactly once per call, and
 * their results go straight into Refresher's constructor. newInstance does the same construction
 * for callers that already hold the fourteen objects. The fields, constructor, create, get and
 * newInstance all use one positional order, so a dependency added or removed must change at the
 * same position in all five.
 */
package com.lorroza.android.analytics.repositoryrelay;

import com.lorroza.android.analytics.business.OverviewOrderHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Refresher_Factory implements Factory<Refresher> {
  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  /**
   * The order helper sits second, between the settings relay and the first repository relay,
   * matching its position in Refresher's constructor.
   */
  private final Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  /**
   * The twelve relay providers from here down are kept in the order Refresher's constructor takes
   * them, which is also the order get() calls them.
   */
  private final Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private final Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  private final Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider;

  private final Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private final Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private final Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private final Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider;

  private final Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider;

  private final Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider;

  private final Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider;

  private final Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider;

  private final Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

  /**
   * Stores the fourteen providers without calling any, so constructing the factory does no work
   * and cannot fail because a dependency cannot be built; null providers are not checked and would
   * fail only inside get().
   */
  public Refresher_Factory(Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<OverviewOrderHelper> overviewOrderHelperProvider,
      Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider,
      Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider,
      Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider,
      Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider,
      Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider, 

      Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider,
      Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider,
      Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider,
      Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider,
      Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider,
      Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider,
      Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider) {  
    // Each field is assigned once here and is final, so the set of providers a factory uses cannot
    // change after construction.
    this.settingsRelayProvider = settingsRelayProvider;
    this.overviewOrderHelperProvider = overviewOrderHelperProvider;
    this.commerceOverviewRepositoryRelayProvider = commerceOverviewRepositoryRelayProvider;
    this.trafficOverviewRepositoryRelayProvider = trafficOverviewRepositoryRelayProvider;
    this.purchaseFunnelRepositoryRelayProvider = purchaseFunnelRepositoryRelayProvider;
    this.popularContentRepositoryRelayProvider = popularContentRepositoryRelayProvider;
    this.trafficSourcesRepositoryRelayProvider = trafficSourcesRepositoryRelayProvider;
    this.abandonedCartRepositoryRelayProvider = abandonedCartRepositoryRelayProvider;
    this.activityLogRepositoryRelayProvider = activityLogRepositoryRelayProvider;
    this.subscribersRepositoryRelayProvider = subscribersRepositoryRelayProvider;
    this.filteredPurchaseFunnelRepositoryRelayProvider = filteredPurchaseFunnelRepositoryRelayProvider;
    this.geographyOverviewRepositoryRelayProvider = geographyOverviewRepositoryRelayProvider;
    this.conversionsRepositoryRelayProvider = conversionsRepositoryRelayProvider;
    this.googleSearchRepositoryRelayProvider = googleSearchRepositoryRelayProvider;
  }

  /**
   * This is the Factory method Dagger calls whenever a Refresher is requested through this
   * binding; nothing here caches the result.
   */
  @Override
  public Refresher get() {  
    // Java evaluates these fourteen provider calls left to right, from settings to Google search;
    // if, say, the fifth (purchase funnel) throws, the remaining nine are never called and no
    // Refresher exists. Two calls to get() make two Refreshers and fourteen provider calls each,
    // twenty-eight in total, unless the providers themselves hand back shared objects.
    return new Refresher(settingsRelayProvider.get(), overviewOrderHelperProvider.get(), commerceOverviewRepositoryRelayProvider.get(), trafficOverviewRepositoryRelayProvider.get(), purchaseFunnelRepositoryRelayProvider.get(), popularContentRepositoryRelayProvider.get(), trafficSourcesRepositoryRelayProvider.get(), abandonedCartRepositoryRelayProvider.get(), activityLogRepositoryRelayProvider.get(), subscribersRepositoryRelayProvider.get(), filteredPurchaseFunnelRepositoryRelayProvider.get(), geographyOverviewRepositoryRelayProvider.get(), conversionsRepositoryRelayProvider.get(), googleSearchRepositoryRelayProvider.get());
  }

  /**
   * Static entry point matching the constructor argument for argument; it creates a new factory on
   * each call and, like the constructor, queries no provider.
   */
  public static Refresher_Factory create(Provider<SettingsRepositoryRelay> settingsRelayProvider, Provider<OverviewOrderHelper> overviewOrderHelperProvider, Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider, Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider, Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider, Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider, Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider, Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider, Provider<ActivityLogRepositoryRelay> activityLogRepositoryRelayProvider, Provider<SubscribersRepositoryRelay> subscribersRepositoryRelayProvider, Provider<FilteredPurchaseFunnelRepositoryRelay> filteredPurchaseFunnelRepositoryRelayProvider, Provider<GeographyOverviewRepositoryRelay> geographyOverviewRepositoryRelayProvider, Provider<ConversionsRepositoryRelay> conversionsRepositoryRelayProvider, Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider) {  
    return new Refresher_Factory(settingsRelayProvider, overviewOrderHelperProvider, commerceOverviewRepositoryRelayProvider, trafficOverviewRepositoryRelayProvider, purchaseFunnelRepositoryRelayProvider, popularContentRepositoryRelayProvider, trafficSourcesRepositoryRelayProvider, abandonedCartRepositoryRelayProvider, activityLogRepositoryRelayProvider, subscribersRepositoryRelayProvider, filteredPurchaseFunnelRepositoryRelayProvider, geographyOverviewRepositoryRelayProvider, conversionsRepositoryRelayProvider, googleSearchRepositoryRelayProvider);
  }

  /**
   * Builds a Refresher directly from ready objects with no providers involved, so the caller fixes
   * the exact instances; its argument order mirrors get() so both paths build equivalent objects.
   */
  public static Refresher newInstance(SettingsRepositoryRelay settingsRepositoryRelay, OverviewOrderHelper overviewOrderHelper, CommerceOverviewRepositoryRelay commerceOverviewRepositoryRelay, TrafficOverviewRepositoryRelay trafficOverviewRepositoryRelay, PurchaseFunnelRepositoryRelay purchaseFunnelRepositoryRelay, PopularContentRepositoryRelay popularContentRepositoryRelay, TrafficSourcesRepositoryRelay trafficSourcesRepositoryRelay, AbandonedCartRepositoryRelay abandonedCartRepositoryRelay, ActivityLogRepositoryRelay activityLogRepositoryRelay, SubscribersRepositoryRelay subscribersRepositoryRelay, FilteredPurchaseFunnelRepositoryRelay filteredPurchaseFunnelRepositoryRelay, GeographyOverviewRepositoryRelay geographyOverviewRepositoryRelay, ConversionsRepositoryRelay conversionsRepositoryRelay, GoogleSearchRepositoryRelay googleSearchRepositoryRelay) {  
    return new Refresher(settingsRepositoryRelay, overviewOrderHelper, commerceOverviewRepositoryRelay, trafficOverviewRepositoryRelay, purchaseFunnelRepositoryRelay, popularContentRepositoryRelay, trafficSourcesRepositoryRelay, abandonedCartRepositoryRelay, activityLogRepositoryRelay, subscribersRepositoryRelay, filteredPurchaseFunnelRepositoryRelay, geographyOverviewRepositoryRelay, conversionsRepositoryRelay, googleSearchRepositoryRelay);
  }
}
