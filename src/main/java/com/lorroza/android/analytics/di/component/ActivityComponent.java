/*
 * Declares the per-activity Dagger graph, a child of the application graph that adds
 * ActivityModule, injects each listed activity type and opens a ViewComponent for views.
 * ComponentBuilder creates one through the parent's plus(ActivityModule), so a graph exists per
 * call rather than per activity class. Activity-scoped objects live as long as that graph instance
 * is kept.
 */
package com.lorroza.android.analytics.di.component;

import com.lorroza.android.analytics.di.scope.ActivityScope;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity;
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
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ProductsActivity;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity;
import com.lorroza.android.analytics.ui.activities.PushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity;
import com.lorroza.android.analytics.ui.activities.SiteListActivity;
import com.lorroza.android.analytics.ui.activities.StartupActivity;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.analytics.ui.module.ActivityModule;

import dagger.Subcomponent;

/**
 * Bindings marked with ActivityScope are created once per ActivityComponent instance and reused
 * for every injection through it, while unscoped bindings are built fresh each time.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {
    // Takes no module because ViewComponent declares none; every call returns a new child graph,
    // so view-scoped objects are not shared between two results of plus().
    ViewComponent plus();

    // Dagger generates one members injector per overload, filling the activity's @Inject fields
    // and methods; those fields stay unset until this call runs.
    void inject(StartupActivity startupActivity);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(OverviewActivity overviewActivity);

    void inject(AnomalyFeedbackActivity anomalyFeedbackActivity);

    void inject(AppFeedbackActivity appFeedbackActivity);

    void inject(AnomalyReportDetailsActivity anomalyReportDetailsActivity);

    void inject(TrafficOverviewDetailsActivity trafficOverviewDetailsActivity);

    void inject(GoogleSearchDetailsActivity googleSearchDetailsActivity);

    void inject(CommerceOverviewDetailsActivity commerceOverviewDetailsActivity);

    void inject(FormConversionsDetailsActivity formConversionsDetailsActivity);

    void inject(SiteListActivity siteListActivity);

    void inject(TopProductsDetailsActivity topProductsDetailsActivity);

    void inject(GoogleSearchAuthActivity googleSearchAuthActivity);

    void inject(TrafficSourcesDetailsActivity trafficSourcesDetailsActivity);

    void inject(ActivityLogDetailsActivity activityLogDetailsActivity);

    void inject(ProductsActivity productsActivity);

    // Overloads are chosen by the argument's static type at compile time, so passing an activity
    // through a variable of a superclass type injects only what that type declares.
    void inject(IpDetailsActivity ipDetailsActivity);

    void inject(GeographyOverviewDetailsActivity geographyOverviewDetailsActivity);

    void inject(AbandonedCartDetailsActivity abandonedCartDetailsActivity);

    void inject(PopularContentDetailsActivity popularContentDetailsActivity);

    void inject(PurchaseFunnelDetailsActivity purchaseFunnelDetailsActivity);

    void inject(ButtonConversionsDetailsActivity buttonConversionsDetailsActivity);

    void inject(DeviceTypeDetailsActivity deviceTypeDetailsActivity);

    void inject(PushSettingsActivity pushSettingsActivity);

    void inject(SingleSitePushSettingsActivity singleSitePushSettingsActivity);

    void inject(TrafficAlertsPromoActivity trafficAlertsPromoActivity);

    void inject(ConversionsSingleDetailsActivity conversionsSingleDetailsActivity);

    // A new activity needs its own overload here with its concrete type, and every dependency it
    // asks for must be bound in this graph or the application graph, or Dagger fails at build
    // time.
    void inject(SubscribersDetailsActivity subscribersDetailsActivity);
}
