package com.lorroza.android.analytics.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorroza.android.analytics.di.module.ApplicationModule;
import com.lorroza.android.analytics.ui.conversion.shared.BubbleFormatter;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView_MembersInjector;
import com.lorroza.android.analytics.ui.views.AppFeedbackView;
import com.lorroza.android.analytics.ui.views.AppFeedbackView_MembersInjector;
import com.lorroza.android.analytics.ui.views.NoPermissionView;
import com.lorroza.android.analytics.ui.views.NoPermissionView_MembersInjector;
import com.lorroza.android.analytics.ui.views.ProductsView;
import com.lorroza.android.analytics.ui.views.ProductsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.SettingsView;
import com.lorroza.android.analytics.ui.views.SettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.BaseOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.RmaCardView;
import com.lorroza.android.analytics.ui.views.card.RmaCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.DetailsViewAnimator;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is the application-wide object graph built from a single ApplicationModule. Activity and
 * view scopes are nested inner classes, so a view's dependencies resolve through its activity
 * component and then this one.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * The constructor is private, so builders are only created from inside this class.
     */
    private Builder() {}

    public AnalyticsApplicationComponent build() {
      // Fails here with Dagger's IllegalStateException if applicationModule(...) was never called.
      // A component without its module can never be built, so nothing below has to check for a
      // missing module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerAnalyticsApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with a NullPointerException, not later in build(). A
      // second call replaces the first module, and the last one set is the one build() passes on.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * The module is held for the life of the component, and it is final, so it cannot be swapped
   * after build().
   */
  private final ApplicationModule applicationModule;

  /**
   * This is a non-static inner class, so every activity component keeps a reference to the
   * application component that made it. It can reach applicationModule without taking it as a
   * parameter. provideActionRouterProvider lives here, one per activity component, so all views
   * injected through one activity component draw their router from the same provider.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The router is read with get() inside each inject method, not once in advance. A view
     * therefore gets whatever the provider yields at the moment that view is injected.
     */
    private Provider<ActionRouter> provideActionRouterProvider;

    /**
     * This is nested inside ActivityComponentImpl, not the application component, so it can read
     * provideActionRouterProvider directly. Each inject method writes into an instance that
     * already exists and returns that same object.
     */
    private final class ViewComponentImpl implements ViewComponent {
      /**
       * The return value is the argument itself. Callers may ignore it because the view is changed
       * in place.
       */
      @CanIgnoreReturnValue
      private DatePickerMonthView injectDatePickerMonthView(DatePickerMonthView instance) {
        DatePickerMonthView_MembersInjector.injectPresenter(instance, getDatePickerMonthPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private DatePickerYearView injectDatePickerYearView(DatePickerYearView instance) {
        DatePickerYearView_MembersInjector.injectPresenter(instance, getDatePickerYearPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private DatePickerCustomView injectDatePickerCustomView(DatePickerCustomView instance) {
        DatePickerCustomView_MembersInjector.injectPresenter(instance, getDatePickerCustomPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private DeviceTypeDetailsView injectDeviceTypeDetailsView(DeviceTypeDetailsView instance) {
        DeviceTypeDetailsView_MembersInjector.injectPresenter(instance, getDeviceTypeDetailsPresenter());
        DeviceTypeDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        // A fresh DetailsViewAnimator is built on every injection, so no two details views share
        // animator state. Only the router comes from a provider.
        DeviceTypeDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private TopProductsCardView injectTopProductsCardView(TopProductsCardView instance) {
        // Card views get their router through BaseOverviewCardView's injector, because the field
        // belongs to the shared card base class. The base-class member is set before the card's
        // own presenter, the same superclass-first order used by every card method below. Keep
        // that order when adding a card type.
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        TopProductsCardView_MembersInjector.injectPresenter(instance, getTopProductsCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private TopProductsDetailsView injectTopProductsDetailsView(TopProductsDetailsView instance) {
        TopProductsDetailsView_MembersInjector.injectPresenter(instance, getTopProductsDetailsPresenter());
        TopProductsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        TopProductsDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private DatePickerView injectDatePickerView(DatePickerView instance) {
        DatePickerView_MembersInjector.injectPresenter(instance, getDatePickerPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private ActivityLogCardView injectActivityLogCardView(ActivityLogCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ActivityLogCardView_MembersInjector.injectPresenter(instance, getActivityLogCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private ActivityLogDetailsView injectActivityLogDetailsView(ActivityLogDetailsView instance) {
        ActivityLogDetailsView_MembersInjector.injectPresenter(instance, getActivityLogDetailsPresenter());
        ActivityLogDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ActivityLogDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private ActivityLogToolbarView injectActivityLogToolbarView(ActivityLogToolbarView instance) {
        ActivityLogToolbarView_MembersInjector.injectPresenter(instance, getActivityLogToolbarPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private IpDetailsView injectIpDetailsView(IpDetailsView instance) {
        IpDetailsView_MembersInjector.injectPresenter(instance, getIpDetailsPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private SettingsView injectSettingsView(SettingsView instance) {
        SettingsView_MembersInjector.injectPresenter(instance, getSettingsPresenter());
        SettingsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        return instance;
      }


      @CanIgnoreReturnValue
      private TableToolbarView injectTableToolbarView(TableToolbarView instance) {
        TableToolbarView_MembersInjector.injectPresenter(instance, getTableToolbarPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private ProductsView injectProductsView(ProductsView instance) {
        ProductsView_MembersInjector.injectPresenter(instance, getProductsPresenter());
        ProductsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        return instance;
      }


      @CanIgnoreReturnValue
      private ProductsToolbarView injectProductsToolbarView(ProductsToolbarView instance) {
        ProductsToolbarView_MembersInjector.injectPresenter(instance, getProductsToolbarPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private SubscribersCardView injectSubscribersCardView(SubscribersCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        SubscribersCardView_MembersInjector.injectPresenter(instance, getSubscribersCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private SubscribersDetailsView injectSubscribersDetailsView(SubscribersDetailsView instance) {
        SubscribersDetailsView_MembersInjector.injectPresenter(instance, getSubscribersDetailsPresenter());
        SubscribersDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        SubscribersDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private NoPermissionView injectNoPermissionView(NoPermissionView instance) {
        NoPermissionView_MembersInjector.injectPresenter(instance, getNoPermissionsPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private RmaCardView injectRmaCardView(RmaCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        RmaCardView_MembersInjector.injectPresenter(instance, getRmaCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private SitesToolbarView injectSitesToolbarView(SitesToolbarView instance) {
        SitesToolbarView_MembersInjector.injectPresenter(instance, getSitesToolbarPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private GeographyOverviewCardView injectGeographyOverviewCardView(GeographyOverviewCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GeographyOverviewCardView_MembersInjector.injectPresenter(instance, getGeographyOverviewCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private GeographyOverviewDetailsView injectGeographyOverviewDetailsView(GeographyOverviewDetailsView instance) {
        GeographyOverviewDetailsView_MembersInjector.injectPresenter(instance, getGeographyOverviewDetailsPresenter());
        GeographyOverviewDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        // The geography, form and button details views take their animator through
        // injectDetailViewAnimator, while the other details views use injectViewAnimator. Call the
        // method that the view's own injector has when copying one of these blocks.
        GeographyOverviewDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private FormConversionsCardView injectFormConversionsCardView(FormConversionsCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        FormConversionsCardView_MembersInjector.injectPresenter(instance, getFormConversionsCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private FormConversionsDetailsView injectFormConversionsDetailsView(FormConversionsDetailsView instance) {
        FormConversionsDetailsView_MembersInjector.injectPresenter(instance, getFormConversionsDetailsPresenter());
        FormConversionsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        FormConversionsDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private FormConversionsSingleDetailsView injectFormConversionsSingleDetailsView(
          FormConversionsSingleDetailsView instance) {
        // Here the presenter is set first and the router and animator after it, the same order as
        // the other details views.
        FormConversionsSingleDetailsView_MembersInjector.injectPresenter(instance,
            getFormConversionsSingleDetailsPresenter());
        FormConversionsSingleDetailsView_MembersInjector.injectActionRouter(instance,
            provideActionRouterProvider.get());
        FormConversionsSingleDetailsView_MembersInjector.injectDetailViewAnimator(instance,
            new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private ButtonConversionsCardView injectButtonConversionsCardView(ButtonConversionsCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ButtonConversionsCardView_MembersInjector.injectPresenter(instance, getButtonConversionsCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private ButtonConversionsDetailsView injectButtonConversionsDetailsView(ButtonConversionsDetailsView instance) {
        ButtonConversionsDetailsView_MembersInjector.injectPresenter(instance, getButtonConversionsDetailsPresenter());
        ButtonConversionsDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        ButtonConversionsDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private BubbleView injectBubbleView(BubbleView instance) {
        // BubbleView is the only view here with no presenter. It gets only a new BubbleFormatter,
        // one per bubble.
        BubbleView_MembersInjector.injectBubbleFormatter(instance, new BubbleFormatter());
        return instance;
      }


      @CanIgnoreReturnValue
      private PushSettingsView injectPushSettingsView(PushSettingsView instance) {
        PushSettingsView_MembersInjector.injectPresenter(instance, getPushSettingsPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private SingleSitePushSettingsView injectSingleSitePushSettingsView(SingleSitePushSettingsView instance) {
        SingleSitePushSettingsView_MembersInjector.injectPresenter(instance, getSingleSitePushSettingsPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private GoogleSearchCardView injectGoogleSearchCardView(GoogleSearchCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GoogleSearchCardView_MembersInjector.injectPresenter(instance, getGoogleSearchCardPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private GoogleSearchDetailsView injectGoogleSearchDetailsView(GoogleSearchDetailsView instance) {
        GoogleSearchDetailsView_MembersInjector.injectPresenter(instance, getGoogleSearchDetailsPresenter());
        GoogleSearchDetailsView_MembersInjector.injectActionRouter(instance, provideActionRouterProvider.get());
        GoogleSearchDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }


      @CanIgnoreReturnValue
      private TabbedDatePickerDialog injectTabbedDatePickerDialog(TabbedDatePickerDialog instance) {
        TabbedDatePickerDialog_MembersInjector.injectPresenter(instance, getTabbedDatePickerPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private TrafficAlertsPromoView injectTrafficAlertsPromoView(TrafficAlertsPromoView instance) {
        TrafficAlertsPromoView_MembersInjector.injectPresenter(instance, getTrafficAlertsPromoPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private AnomalyReportDetailsView injectAnomalyReportDetailsView(AnomalyReportDetailsView instance) {
        AnomalyReportDetailsView_MembersInjector.injectPresenter(instance, getAnomalyReportDetailsPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private AppFeedbackView injectAppFeedbackView(AppFeedbackView instance) {
        AppFeedbackView_MembersInjector.injectPresenter(instance, getAppFeedbackPresenter());
        return instance;
      }


      @CanIgnoreReturnValue
      private AnomalyFeedbackView injectAnomalyFeedbackView(AnomalyFeedbackView instance) {
        AnomalyFeedbackView_MembersInjector.injectPresenter(instance, getAnomalyFeedbackPresenter());
        return instance;
      }
    }
  }
}
