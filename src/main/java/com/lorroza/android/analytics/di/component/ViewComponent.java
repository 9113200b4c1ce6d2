/*
 * Declares the innermost Dagger graph, used to inject custom views, toolbars, cards, date pickers
 * and a dialog inside an activity. It is obtained from ActivityComponent.plus(), for example
 * through ComponentBuilder.buildViewComponent. It carries no modules of its own, so each injected
 * type draws its dependencies from the activity graph and, through it, the application graph. Each
 * inject overload fills the fields of one concrete type. Callers create the component, then inject
 * the view before using its injected members.
 */
package com.lorroza.android.analytics.di.component;

import com.lorroza.android.analytics.di.scope.ViewScope;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView;
import com.lorroza.android.analytics.ui.views.AppFeedbackView;
import com.lorroza.android.analytics.ui.views.NoPermissionView;
import com.lorroza.android.analytics.ui.views.OverviewListView;
import com.lorroza.android.analytics.ui.views.ProductsView;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.SettingsView;
import com.lorroza.android.analytics.ui.views.SitesListView;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView;
import com.lorroza.android.analytics.ui.views.card.RmaCardView;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;

import dagger.Subcomponent;

/**
 * Bindings marked ViewScope are shared only within one ViewComponent instance; since plus()
 * returns a new instance each call, views injected through separately built components get
 * separate copies.
 */
@ViewScope
@Subcomponent
public interface ViewComponent {

    // ToolBar Views
    void inject(OverviewToolbarView overviewToolbarView);

    /**
     * Each overload is matched by the argument's static type at compile time, so a view held as a
     * parent type gets only that type's fields, and a plain View matches no overload at all.
     */
    void inject(SitesToolbarView sitesToolbarView);

    void inject(ProductsToolbarView productsToolbarView);

    void inject(TableToolbarView tableToolbarView);

    void inject(ActivityLogToolbarView activityLogToolbarView);

    void inject(DetailsToolbarView detailsToolbarView);

    // Details views
    void inject(AnomalyReportDetailsView anomalyReportDetailsView);

    /**
     * Detail views are injected separately from their detail activities in ActivityComponent;
     * injecting the activity does not reach the views it contains, which need their own call here.
     */
    void inject(TrafficOverviewDetailsView trafficOverviewDetailsView);

    void inject(GoogleSearchDetailsView googleSearchDetailsView);

    void inject(TrafficSourcesDetailsView trafficSourcesDetailsView);

    void inject(CommerceOverviewDetailsView commerceOverviewDetailsView);

    void inject(FormConversionsDetailsView formConversionsDetailsView);

    void inject(TopProductsDetailsView topProductsDetailsView);

    void inject(GeographyOverviewDetailsView geographyOverviewDetailsView);

    void inject(AbandonedCartDetailsView abandonedCartDetailsView);

    void inject(FormConversionsSingleDetailsView formConversionsSingleDetailsView);

    void inject(PopularContentDetailsView popularContentDetailsView);

    void inject(PurchaseFunnelDetailsView purchaseFunnelDetailsView);

    void inject(ButtonConversionsDetailsView buttonConversionsDetailsView);

    void inject(DeviceTypeDetailsView deviceTypeDetailsView);

    void inject(ActivityLogDetailsView activityLogDetailsView);

    void inject(IpDetailsView ipDetailsView);

    /**
     * Each overload returns nothing and injects in place, so the instance passed must be the one
     * that is displayed; injecting a different instance leaves the shown view's fields unset.
     */
    void inject(SubscribersDetailsView subscribersDetailsView);

    // Cards
    void inject(SubscribersCardView subscribersCardView);

    /**
     * Card views get their dependencies the same way; any binding a card requests from
     * ActivityModule is resolved from the activity graph that produced this component.
     */
    void inject(TrafficOverviewCardView trafficOverviewCardView);

    void inject(TrafficSourcesCardView trafficSourcesCardView);

    void inject(CommerceOverviewCardView commerceOverviewCardView);

    void inject(FormConversionsCardView formConversionsCardView);

    void inject(TopProductsCardView topProductsCardView);

    void inject(GoogleSearchCardView googleSearchCardView);

    void inject(DeviceTypeCardView deviceTypeCardView);

    void inject(ActivityLogCardView activityLogCardView);

    void inject(AbandonedCartCardView abandonedCartCardView);

    void inject(GeographyOverviewCardView geographyOverviewCardView);

    void inject(PopularContentCardView popularContentCardView);

    void inject(PurchaseFunnelCardView purchaseFunnelCardView);

    void inject(ButtonConversionsCardView buttonConversionsCardView);

    void inject(RmaCardView rmaCardView);

    // General
    void inject(AnomalyFeedbackView anomalyFeedbackView);

    void inject(AppFeedbackView appFeedbackView);

    void inject(NoPermissionView noPermissionView);

    /**
     * Members injection is not limited to card or details views; layouts such as RefresherLayout
     * get the same treatment as long as their concrete type is listed.
     */
    void inject(RefresherLayout refresherLayout);

    void inject(SitesListView sitesListView);

    void inject(ProductsView productsView);

    void inject(OverviewListView overviewListView);

    void inject(DatePickerView datePickerView);

    void inject(DatePickerCustomView datePickerCustomView);

    void inject(DatePickerDayView datePickerDayView);

    void inject(DatePickerWeekView datePickerWeekView);

    void inject(DatePickerMonthView datePickerMonthView);

    void inject(DatePickerYearView datePickerYearView);

    /**
     * The overload works for any class, not only View subclasses, so the tabbed date-picker dialog
     * is injected through the same graph as the picker views above.
     */
    void inject(TabbedDatePickerDialog datePickerDialog);

    void inject(SettingsView settingsView);

    void inject(BubbleView bubbleView);

    /**
     * Push settings views pair with the push settings activities in ActivityComponent, each side
     * injected through its own component.
     */
    void inject(SingleSitePushSettingsView singleSitePushSettingsView);

    void inject(PushSettingsView pushSettingsView);

    /**
     * A new injectable view needs an overload here with its concrete type; without one, Dagger
     * generates no injector and a call with that type fails to compile.
     */
    void inject(TrafficAlertsPromoView trafficAlertsPromoView);
}
