package com.lorroza.android.analytics.di.component;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.analytics.AnalyticsApplication_MembersInjector;
import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.business.WebsitePuller;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesApplicationInfoFactory;
import com.lorroza.android.analytics.di.module.ApplicationModule_ProvidesDeviceInfoFactory;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService;
import com.lorroza.android.analytics.push.AnalyticsFcmListenerService_MembersInjector;
import com.lorroza.android.analytics.push.PushMessageRouter;
import com.lorroza.android.analytics.repositoryrelay.GoogleSearchRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.CacheHelper;
import com.lorroza.android.analytics.store.DataStoreMigrator;
import com.lorroza.android.analytics.store.GeneralDataStore;
import com.lorroza.android.analytics.store.MetaDataStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.BaseActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity;
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity;
import com.lorroza.android.analytics.ui.activities.OverviewActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ProductsActivity;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity_MembersInjector;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity_MembersInjector;
import com.lorroza.android.analytics.ui.module.ActivityModule;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvideActionRouterFactory;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvidesActivityFactory;
import com.lorroza.android.analytics.ui.module.ActivityModule_ProvidesParamsFactory;
import com.lorroza.android.analytics.ui.mvp.presenter.ConnectedAccountsHelperFactory;
import com.lorroza.android.analytics.ui.mvp.presenter.DeepLinkPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.GoogleSearchAuthPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.WelcomeActivityPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.OverviewActivityPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;
import com.lorroza.android.api.environments.EnvironmentIdProvider;
import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide object graph with one provider field per binding. Activity graphs are built
 * through plus(ActivityModule) as inner objects, so all of them read their application-level
 * bindings from this same component instance.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  private final ApplicationModule applicationModule;

  private Provider<AuthExpiredRelay> authExpiredRelayProvider;

  private Provider<CacheHelper> cacheHelperProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<EnvironmentIdProvider> providesOAuthClientIdProvider;

  private Provider<GoogleSearchRepositoryRelay> googleSearchRepositoryRelayProvider;

  private Provider<LogOutHelper> logOutHelperProvider;

  private Provider<ClientDepot> providesClientProvider;

  private Provider<SitesRepositoryRelay> sitesRepositoryRelayProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<UserStore> providesLoggedInDataStoreProvider;

  private Provider<TrackerHelper> trackerHelperProvider;

  private Provider<Refresher> refresherProvider;

  private Provider<TrackingClient> providesTrackingClientProvider;

  private Provider<MetaDataStore> providesMetaDataStoreProvider;

  private Provider<DataStoreMigrator> providesMigratorProvider;

  private Provider<AppManagementHelper> provideAppManagementHelperProvider;

  private Provider<GeneralDataStore> providesGeneralDataStoreProvider;

  private Provider<PushMessageRouter> pushMessageRouterProvider;

  private Provider<PushSettingsRepositoryRelay> pushSettingsRepositoryRelayProvider;

  private Provider<WebsitePuller> websitePullerProvider;

  @Override
  public void inject(AnalyticsApplication application) {
    // The helper returns the instance it filled; that return value is dropped here.
    injectAnalyticsApplication(application);
  }

  @Override
  public void inject(AnalyticsFcmListenerService service) {
    injectAnalyticsFcmListenerService(service);
  }

  @Override
  public ActivityComponent plus(ActivityModule module) {
    // A null module fails here with a NullPointerException rather than later, on the first get()
    // of an activity-scoped provider.
    Preconditions.checkNotNull(module);
    // Each call builds a separate activity graph, so two activities never share their activity,
    // Params or ActionRouter instances.
    return new ActivityComponentImpl(module);
  }

  /**
   * Fields are set one at a time in this order. If a provider's get() throws, the fields before it
   * stay assigned and the ones after it stay unset.
   */
  @CanIgnoreReturnValue
  private AnalyticsApplication injectAnalyticsApplication(AnalyticsApplication instance) {
    AnalyticsApplication_MembersInjector.injectTrackingClient(instance, providesTrackingClientProvider.get());
    AnalyticsApplication_MembersInjector.injectMetaDataStore(instance, providesMetaDataStoreProvider.get());
    AnalyticsApplication_MembersInjector.injectDataStoreMigrator(instance, providesMigratorProvider.get());
    AnalyticsApplication_MembersInjector.injectClientDepot(instance, providesClientProvider.get());
    AnalyticsApplication_MembersInjector.injectAppManagementHelper(instance, provideAppManagementHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AnalyticsFcmListenerService injectAnalyticsFcmListenerService(
      AnalyticsFcmListenerService instance) {
    // The router and the settings relay are fetched on every inject call. Whether the same object
    // comes back depends on how the provider field was set up.
    AnalyticsFcmListenerService_MembersInjector.injectPushMessageRouter(instance, pushMessageRouterProvider.get());
    AnalyticsFcmListenerService_MembersInjector.injectPushSettingsRelay(instance, pushSettingsRepositoryRelayProvider.get());
    return instance;
  }

  /**
   * Non-static inner class, so it can reach the outer component's providers and applicationModule
   * directly. It holds only the three bindings that come from its own ActivityModule.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<AppCompatActivity> providesActivityProvider;

    private Provider<Params> providesParamsProvider;

    private Provider<ActionRouter> provideActionRouterProvider;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      // Runs inside the constructor so the three provider fields are non-null before any inject or
      // getter can run.
      initialize(activityModuleParam);

    }

    /**
     * Builds a new ZendeskFactory on every call. Application info and device info are computed
     * from the module each time, with no provider and no caching in between.
     */
    private ZendeskFactory getZendeskFactory() {
      return new ZendeskFactory(provideApplicationContextProvider.get(), ApplicationModule_ProvidesApplicationInfoFactory.providesApplicationInfo(applicationModule), ApplicationModule_ProvidesDeviceInfoFactory.providesDeviceInfo(applicationModule), providesLoggedInDataStoreProvider.get(), providesAuthStoreProvider.get());
    }

    private Router getRouter() {
      // A new Router is made per call. Only the activity it wraps is shared, because that comes
      // from the memoized provider. For example, injecting WelcomeActivity creates one Router
      // inside its presenter; StartupActivity gets a Router of its own.
      return new Router(providesActivityProvider.get(), getZendeskFactory());
    }

    private WelcomeActivityPresenter getWelcomeActivityPresenter() {
      // The presenter is created fresh for each injection and is not kept by this component.
      return new WelcomeActivityPresenter(providesAuthStoreProvider.get(), getRouter(), websitePullerProvider.get(), trackerHelperProvider.get(), providesLoggedInDataStoreProvider.get());
    }

    private OverviewActivityPresenter getOverviewActivityPresenter() {
      // Same as the welcome presenter: one new presenter and one new Router per call.
      return new OverviewActivityPresenter(refresherProvider.get(), authExpiredRelayProvider.get(), getRouter(), logOutHelperProvider.get());
    }

    private DeepLinkPresenter getDeepLinkPresenter() {
      // Params comes from this component's module, so the presenter sees the parameters of the
      // activity this graph was built for.
      return new DeepLinkPresenter(sitesRepositoryRelayProvider.get(), providesAuthStoreProvider.get(), providesLoggedInDataStoreProvider.get(), getRouter(), trackerHelperProvider.get(), refresherProvider.get(), cacheHelperProvider.get(), providesParamsProvider.get());
    }

    private GoogleSearchAuthPresenter getGoogleSearchAuthPresenter() {
      // ConnectedAccountsHelperFactory is created directly with no arguments, so each presenter
      // gets its own instance.
      return new GoogleSearchAuthPresenter(providesLoggedInDataStoreProvider.get(), providesClientProvider.get(), googleSearchRepositoryRelayProvider.get(), new ConnectedAccountsHelperFactory());
    }

    /**
     * DoubleCheck memoizes. The first get() calls into the module, and every later get() returns
     * that same object. So within one activity graph there is exactly one activity, one Params and
     * one ActionRouter.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      this.providesActivityProvider = DoubleCheck.provider(ActivityModule_ProvidesActivityFactory.create(activityModuleParam));
      this.providesParamsProvider = DoubleCheck.provider(ActivityModule_ProvidesParamsFactory.create(activityModuleParam));
      this.provideActionRouterProvider = DoubleCheck.provider(ActivityModule_ProvideActionRouterFactory.create(activityModuleParam));
    }

    @Override
    public void inject(SiteListActivity activity) {
      injectSiteListActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void inject(OverviewActivity activity) {
      injectOverviewActivity(activity);
    }

    @Override
    public void inject(StartupActivity activity) {
      injectStartupActivity(activity);
    }

    @Override
    public void inject(TrafficOverviewDetailsActivity activity) {
      injectTrafficOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(PurchaseFunnelDetailsActivity activity) {
      injectPurchaseFunnelDetailsActivity(activity);
    }

    @Override
    public void inject(AbandonedCartDetailsActivity activity) {
      injectAbandonedCartDetailsActivity(activity);
    }

    @Override
    public void inject(CommerceOverviewDetailsActivity activity) {
      injectCommerceOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(PopularContentDetailsActivity activity) {
      injectPopularContentDetailsActivity(activity);
    }

    @Override
    public void inject(TrafficSourcesDetailsActivity activity) {
      injectTrafficSourcesDetailsActivity(activity);
    }

    @Override
    public void inject(DeviceTypeDetailsActivity activity) {
      injectDeviceTypeDetailsActivity(activity);
    }

    @Override
    public void inject(TopProductsDetailsActivity activity) {
      injectTopProductsDetailsActivity(activity);
    }

    @Override
    public void inject(ActivityLogDetailsActivity activity) {
      injectActivityLogDetailsActivity(activity);
    }

    @Override
    public void inject(IpDetailsActivity activity) {
      injectIpDetailsActivity(activity);
    }

    @Override
    public void inject(ProductsActivity activity) {
      injectProductsActivity(activity);
    }

    @Override
    public void inject(SubscribersDetailsActivity activity) {
      injectSubscribersDetailsActivity(activity);
    }

    @Override
    public void inject(AppFeedbackActivity activity) {
      injectAppFeedbackActivity(activity);
    }

    @Override
    public void inject(AnomalyFeedbackActivity activity) {
      injectAnomalyFeedbackActivity(activity);
    }

    @Override
    public void inject(GeographyOverviewDetailsActivity activity) {
      injectGeographyOverviewDetailsActivity(activity);
    }

    @Override
    public void inject(FormConversionsDetailsActivity activity) {
      injectFormConversionsDetailsActivity(activity);
    }

    @Override
    public void inject(ConversionsSingleDetailsActivity activity) {
      injectConversionsSingleDetailsActivity(activity);
    }

    @Override
    public void inject(ButtonConversionsDetailsActivity activity) {
      injectButtonConversionsDetailsActivity(activity);
    }

    @Override
    public void inject(PushSettingsActivity activity) {
      injectPushSettingsActivity(activity);
    }

    @Override
    public void inject(SingleSitePushSettingsActivity activity) {
      injectSingleSitePushSettingsActivity(activity);
    }

    @Override
    public void inject(GoogleSearchDetailsActivity activity) {
      injectGoogleSearchDetailsActivity(activity);
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }

    @Override
    public void inject(GoogleSearchAuthActivity activity) {
      injectGoogleSearchAuthActivity(activity);
    }

    @Override
    public void inject(TrafficAlertsPromoActivity activity) {
      injectTrafficAlertsPromoActivity(activity);
    }

    @Override
    public void inject(AnomalyReportDetailsActivity activity) {
      injectAnomalyReportDetailsActivity(activity);
    }

    @Override
    public ViewComponent plus() {
      // Every call returns a new view graph nested inside this activity graph.
      return new ViewComponentImpl();
    }

    /**
     * Activities whose only dependency is the shared base-class field receive just the
     * GeneralDataStore.
     */
    @CanIgnoreReturnValue
    private SiteListActivity injectSiteListActivity(SiteListActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      // Presenter first, then the client depot and the environment id provider. Each setter call
      // is independent of the others.
      WelcomeActivity_MembersInjector.injectPresenter(instance, getWelcomeActivityPresenter());
      WelcomeActivity_MembersInjector.injectClientDepot(instance, providesClientProvider.get());
      WelcomeActivity_MembersInjector.injectOAuthEnvironmentIdProvider(instance, providesOAuthClientIdProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OverviewActivity injectOverviewActivity(OverviewActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      OverviewActivity_MembersInjector.injectPresenter(instance, getOverviewActivityPresenter());
      return instance;
    }

    /**
     * Unlike the other activities in this component, StartupActivity gets no GeneralDataStore.
     * Only the auth store, the log-out helper and a new Router are set.
     */
    @CanIgnoreReturnValue
    private StartupActivity injectStartupActivity(StartupActivity instance) {
      StartupActivity_MembersInjector.injectAuthWrangler(instance, providesAuthStoreProvider.get());
      StartupActivity_MembersInjector.injectLogOutHelper(instance, logOutHelperProvider.get());
      StartupActivity_MembersInjector.injectRouter(instance, getRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrafficOverviewDetailsActivity injectTrafficOverviewDetailsActivity(
        TrafficOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PurchaseFunnelDetailsActivity injectPurchaseFunnelDetailsActivity(
        PurchaseFunnelDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AbandonedCartDetailsActivity injectAbandonedCartDetailsActivity(
        AbandonedCartDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommerceOverviewDetailsActivity injectCommerceOverviewDetailsActivity(
        CommerceOverviewDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PopularContentDetailsActivity injectPopularContentDetailsActivity(
        PopularContentDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrafficSourcesDetailsActivity injectTrafficSourcesDetailsActivity(
        TrafficSourcesDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeviceTypeDetailsActivity injectDeviceTypeDetailsActivity(
        DeviceTypeDetailsActivity instance) {
      BaseActivity_MembersInjector.injectGeneralDataStore(instance, providesGeneralDataStoreProvider.get());
      return instance;
    }
  }
}
