package com.lorroza.android.analytics.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.OverviewOrderHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.AbandonedCartRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PopularContentRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PurchaseFunnelRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.BaseActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ProductsActivity;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.conversion.card.AbandonedCartCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.CommerceOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.DeviceTypeCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PopularContentCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.PurchaseFunnelCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficOverviewCardConverter;
import com.lorroza.android.analytics.ui.conversion.card.TrafficSourcesCardConverter;
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.AbandonedCartCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.CommerceOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.DeviceTypeCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewListPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PopularContentCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PurchaseFunnelCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficSourcesCardPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.sitelist.SitesListPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter;

import javax.inject.Provider;

/**
 * Holds one Provider per shared dependency. The nested activity and view classes read these fields
 * directly, so every get() below resolves against this component's bindings. Each field must be
 * assigned before any inject or presenter method runs, or get() throws a NullPointerException.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  private Provider<LogOutHelper> logOutHelperProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<Refresher> refresherProvider;

  private Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private Provider<TrackerHelper> trackerHelperProvider;

  private Provider<SiteConverter> siteConverterProvider;

  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  private Provider<UserStore> providesLoggedInDataStoreProvider;

  private Provider<OverviewOrderHelper> overviewOrderHelperProvider;

  private Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  private Provider<CommerceOverviewRepositoryRelay> commerceOverviewRepositoryRelayProvider;

  private Provider<CommerceOverviewCardConverter> commerceOverviewCardConverterProvider;

  private Provider<TrafficOverviewRepositoryRelay> trafficOverviewRepositoryRelayProvider;

  private Provider<TrafficOverviewCardConverter> trafficOverviewCardConverterProvider;

  private Provider<PurchaseFunnelRepositoryRelay> purchaseFunnelRepositoryRelayProvider;

  private Provider<PurchaseFunnelCardConverter> purchaseFunnelCardConverterProvider;

  private Provider<PopularContentRepositoryRelay> popularContentRepositoryRelayProvider;

  private Provider<PopularContentCardConverter> popularContentCardConverterProvider;

  private Provider<AbandonedCartRepositoryRelay> abandonedCartRepositoryRelayProvider;

  private Provider<AbandonedCartCardConverter> abandonedCartCardConverterProvider;

  private Provider<TrafficSourcesRepositoryRelay> trafficSourcesRepositoryRelayProvider;

  private Provider<TrafficSourcesCardConverter> trafficSourcesCardConverterProvider;

  private Provider<TimeHelper> timeHelperProvider;

  private Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private Provider<DeviceTypeCardConverter> deviceTypeCardConverterProvider;

  /**
   * This is a non-static inner class, so it reads the outer provider fields without having them
   * passed in. It can only exist alongside an enclosing component instance.
   */
  private final class ActivityComponentImpl implements com.lorroza.android.analytics.di.component.ActivityComponent {

    /**
     * Each activity below is passed to BaseActivity's injector, so every one receives the
     * GeneralDataStore. The instance is changed in place and returned only for chaining, which is
     * why callers may ignore the return value.
     */
    @CanIgnoreReturnValue
    private TopProductsDetailsActivity injectTopProductsDetailsActivity(TopProductsDetailsActivity instance) {
      // get() runs on every injection. Whether activities end up sharing one store depends on how
      // that binding is scoped, not on this method.
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActivityLogDetailsActivity injectActivityLogDetailsActivity(ActivityLogDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IpDetailsActivity injectIpDetailsActivity(IpDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscribersDetailsActivity injectSubscribersDetailsActivity(SubscribersDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppFeedbackActivity injectAppFeedbackActivity(AppFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AnomalyFeedbackActivity injectAnomalyFeedbackActivity(AnomalyFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GeographyOverviewDetailsActivity injectGeographyOverviewDetailsActivity(GeographyOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FormConversionsDetailsActivity injectFormConversionsDetailsActivity(FormConversionsDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ConversionsSingleDetailsActivity injectConversionsSingleDetailsActivity(ConversionsSingleDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ButtonConversionsDetailsActivity injectButtonConversionsDetailsActivity(ButtonConversionsDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PushSettingsActivity injectPushSettingsActivity(PushSettingsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SingleSitePushSettingsActivity injectSingleSitePushSettingsActivity(SingleSitePushSettingsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleSearchDetailsActivity injectGoogleSearchDetailsActivity(GoogleSearchDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    /**
     * DeepLinkActivity and GoogleSearchAuthActivity are the only activities here that also get a
     * presenter. The base store is set first, the same as for every other activity, and the
     * presenter is the one extra step.
     */
    @CanIgnoreReturnValue
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      // getDeepLinkPresenter() is called on each injection. A recreated activity therefore
      // receives whatever that call returns, rather than a presenter kept by this class.
      DeepLinkActivity_MembersInjector.injectPresenter(instance, getDeepLinkPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoogleSearchAuthActivity injectGoogleSearchAuthActivity(GoogleSearchAuthActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      // As with the deep link screen, the presenter comes from a fresh
      // getGoogleSearchAuthPresenter() call on every injection.
      GoogleSearchAuthActivity_MembersInjector.injectPresenter(instance, getGoogleSearchAuthPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrafficAlertsPromoActivity injectTrafficAlertsPromoActivity(TrafficAlertsPromoActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AnomalyReportDetailsActivity injectAnomalyReportDetailsActivity(AnomalyReportDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity implementation, so view presenters can reach the outer provider
     * fields the same way the activity injectors do.
     */
    private final class ViewComponentImpl implements com.lorroza.android.analytics.di.component.ViewComponent {

      /**
       * Each call builds a new SitesListPresenter, and nothing here caches it. Callers that need
       * the same presenter across calls must hold on to it themselves.
       */
      private SitesListPresenter getSitesListPresenter() {
        // Arguments must follow the constructor's parameter order. This presenter takes the most
        // collaborators here, including the UserStore, the AuthStore and the LogOutHelper.
        return new SitesListPresenter(
            sitesRepositoryRelayProvider.get(),
            providesLoggedInDataStoreProvider.get(),
            providesAuthStoreProvider.get(),
            getRouter(),
            refresherProvider.get(),
            siteSelectionRelayProvider.get(),
            trackerHelperProvider.get(),
            siteConverterProvider.get(),
            logOutHelperProvider.get());
      }

      /**
       * Receives the same GeneralDataStore binding that every activity above is injected with.
       */
      private OverviewListPresenter getOverviewListPresenter() {
        return new OverviewListPresenter(
            overviewOrderHelperProvider.get(),
            settingsRepositoryRelayProvider.get(),
            providesGeneralDataStoreProvider.get(),
            getRouter());
      }

      /**
       * The six card presenters (commerce, traffic overview, purchase funnel, popular content,
       * abandoned cart, traffic sources) share one shape: a repository relay, the matching card
       * converter, then a router. Each call creates a new presenter.
       */
      private CommerceOverviewCardPresenter getCommerceOverviewCardPresenter() {
        return new CommerceOverviewCardPresenter(
            commerceOverviewRepositoryRelayProvider.get(),
            commerceOverviewCardConverterProvider.get(),
            getRouter());
      }

      private TrafficOverviewCardPresenter getTrafficOverviewCardPresenter() {
        return new TrafficOverviewCardPresenter(
            trafficOverviewRepositoryRelayProvider.get(),
            trafficOverviewCardConverterProvider.get(),
            getRouter());
      }

      private PurchaseFunnelCardPresenter getPurchaseFunnelCardPresenter() {
        return new PurchaseFunnelCardPresenter(
            purchaseFunnelRepositoryRelayProvider.get(),
            purchaseFunnelCardConverterProvider.get(),
            getRouter());
      }

      private PopularContentCardPresenter getPopularContentCardPresenter() {
        return new PopularContentCardPresenter(
            popularContentRepositoryRelayProvider.get(),
            popularContentCardConverterProvider.get(),
            getRouter());
      }

      private AbandonedCartCardPresenter getAbandonedCartCardPresenter() {
        return new AbandonedCartCardPresenter(
            abandonedCartRepositoryRelayProvider.get(),
            abandonedCartCardConverterProvider.get(),
            getRouter());
      }

      private TrafficSourcesCardPresenter getTrafficSourcesCardPresenter() {
        return new TrafficSourcesCardPresenter(
            trafficSourcesRepositoryRelayProvider.get(),
            trafficSourcesCardConverterProvider.get(),
            getRouter());
      }

      /**
       * A new ToolbarDateConverter is built for each toolbar presenter, so the overview and
       * details toolbars never share one instance through this method.
       */
      private ToolbarDateConverter getToolbarDateConverter() {
        return new ToolbarDateConverter(timeHelperProvider.get(), getStringResolver());
      }

      /**
       * The overview and details toolbars take the same time, refresh, settings and time-selection
       * sources. Only this one gets the UserStore, and only the details toolbar gets a router.
       */
      private OverviewToolbarPresenter getOverviewToolbarPresenter() {
        return new OverviewToolbarPresenter(
            timeHelperProvider.get(),
            refresherProvider.get(),
            settingsRepositoryRelayProvider.get(),
            timeSelectionRelayProvider.get(),
            providesLoggedInDataStoreProvider.get(),
            getToolbarDateConverter());
      }

      /**
       * Device type has no relay of its own; it reads the traffic overview relay. Any change to
       * what that relay emits affects both the traffic overview and device type cards.
       */
      private DeviceTypeCardPresenter getDeviceTypeCardPresenter() {
        return new DeviceTypeCardPresenter(
            trafficOverviewRepositoryRelayProvider.get(),
            deviceTypeCardConverterProvider.get(),
            getRouter());
      }

      /**
       * Arguments come in a different order than OverviewToolbarPresenter's, with the router
       * third, so the two constructors are not interchangeable.
       */
      private DetailsToolbarPresenter getDetailsToolbarPresenter() {
        return new DetailsToolbarPresenter(
            timeHelperProvider.get(),
            refresherProvider.get(),
            getRouter(),
            settingsRepositoryRelayProvider.get(),
            timeSelectionRelayProvider.get(),
            getToolbarDateConverter());
      }
    }
  }
}
