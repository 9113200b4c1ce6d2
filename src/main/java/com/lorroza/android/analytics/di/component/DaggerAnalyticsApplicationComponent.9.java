package com.lorroza.android.analytics.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView;
import com.lorroza.android.analytics.ui.views.AppFeedbackView;
import com.lorroza.android.analytics.ui.views.NoPermissionView;
import com.lorroza.android.analytics.ui.views.OverviewListView;
import com.lorroza.android.analytics.ui.views.OverviewListView_MembersInjector;
import com.lorroza.android.analytics.ui.views.ProductsView;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.RefresherLayout_MembersInjector;
import com.lorroza.android.analytics.ui.views.SettingsView;
import com.lorroza.android.analytics.ui.views.SitesListView;
import com.lorroza.android.analytics.ui.views.SitesListView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView;
import com.lorroza.android.analytics.ui.views.card.AbandonedCartCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView;
import com.lorroza.android.analytics.ui.views.card.BaseOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.ButtonConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView;
import com.lorroza.android.analytics.ui.views.card.DeviceTypeCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.FormConversionsCardView;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.GoogleSearchCardView;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView;
import com.lorroza.android.analytics.ui.views.card.PopularContentCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView;
import com.lorroza.android.analytics.ui.views.card.PurchaseFunnelCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.RmaCardView;
import com.lorroza.android.analytics.ui.views.card.SubscribersCardView;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView_MembersInjector;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView;
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView;
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView;
import com.lorroza.android.analytics.ui.views.details.ButtonConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.DetailsViewAnimator;
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsDetailsView;
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.GoogleSearchDetailsView;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView;
import com.lorroza.android.analytics.ui.views.details.PopularContentDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView_MembersInjector;
import com.lorroza.android.analytics.ui.views.linechart.BubbleView;
import com.lorroza.android.analytics.ui.views.push.PushSettingsView;
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.OverviewToolbarView_MembersInjector;
import com.lorroza.android.analytics.ui.views.toolbar.ProductsToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;

import javax.inject.Provider;

/**
 * Generated component. Its view component pushes presenters, the action router and
 * details animators into the views it is asked to inject.
 */
public final class DaggerAnalyticsApplicationComponent implements AnalyticsApplicationComponent {
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * This is held by the activity component, not the view component. Every view injected by the
     * nested ViewComponentImpl gets its router from this provider. Whether those views share one
     * router instance depends on how the provider is scoped, since get() is called again for each
     * view.
     */
    private Provider<ActionRouter> provideActionRouterProvider;

    /**
     * Nested inside ActivityComponentImpl so that its inject methods can reach the activity-level
     * provider through ActivityComponentImpl.this. Each public inject overload hands the view
     * straight to a private helper that sets its fields.
     */
    private final class ViewComponentImpl implements ViewComponent {

      /**
       * These overloads are picked at compile time from the argument's static type, not its
       * runtime class. A view passed through a variable typed as a supertype reaches a different
       * overload, or none, and can miss fields such as the router or the animator. Callers should
       * pass the concrete view type.
       */
      @Override
      public void inject(SitesListView view) {
        injectSitesListView(view);
      }

      @Override
      public void inject(CommerceOverviewCardView view) {
        injectCommerceOverviewCardView(view);
      }

      @Override
      public void inject(TrafficOverviewCardView view) {
        injectTrafficOverviewCardView(view);
      }

      @Override
      public void inject(PurchaseFunnelCardView view) {
        injectPurchaseFunnelCardView(view);
      }

      @Override
      public void inject(PopularContentCardView view) {
        injectPopularContentCardView(view);
      }

      @Override
      public void inject(AbandonedCartCardView view) {
        injectAbandonedCartCardView(view);
      }

      @Override
      public void inject(TrafficSourcesCardView view) {
        injectTrafficSourcesCardView(view);
      }

      @Override
      public void inject(OverviewToolbarView view) {
        injectOverviewToolbarView(view);
      }

      @Override
      public void inject(DeviceTypeCardView view) {
        injectDeviceTypeCardView(view);
      }

      @Override
      public void inject(DetailsToolbarView view) {
        injectDetailsToolbarView(view);
      }

      @Override
      public void inject(OverviewListView view) {
        injectOverviewListView(view);
      }

      @Override
      public void inject(TrafficOverviewDetailsView view) {
        injectTrafficOverviewDetailsView(view);
      }

      @Override
      public void inject(PurchaseFunnelDetailsView view) {
        injectPurchaseFunnelDetailsView(view);
      }

      @Override
      public void inject(AbandonedCartDetailsView view) {
        injectAbandonedCartDetailsView(view);
      }

      @Override
      public void inject(RefresherLayout layout) {
        injectRefresherLayout(layout);
      }

      @Override
      public void inject(CommerceOverviewDetailsView view) {
        injectCommerceOverviewDetailsView(view);
      }

      @Override
      public void inject(PopularContentDetailsView view) {
        injectPopularContentDetailsView(view);
      }

      @Override
      public void inject(TrafficSourcesDetailsView view) {
        injectTrafficSourcesDetailsView(view);
      }

      @Override
      public void inject(DatePickerDayView view) {
        injectDatePickerDayView(view);
      }

      @Override
      public void inject(DatePickerWeekView view) {
        injectDatePickerWeekView(view);
      }

      @Override
      public void inject(DatePickerMonthView view) {
        injectDatePickerMonthView(view);
      }

      @Override
      public void inject(DatePickerYearView view) {
        injectDatePickerYearView(view);
      }

      @Override
      public void inject(DatePickerCustomView view) {
        injectDatePickerCustomView(view);
      }

      @Override
      public void inject(DeviceTypeDetailsView view) {
        injectDeviceTypeDetailsView(view);
      }

      @Override
      public void inject(TopProductsCardView view) {
        injectTopProductsCardView(view);
      }

      @Override
      public void inject(TopProductsDetailsView view) {
        injectTopProductsDetailsView(view);
      }

      @Override
      public void inject(DatePickerView view) {
        injectDatePickerView(view);
      }

      @Override
      public void inject(ActivityLogCardView view) {
        injectActivityLogCardView(view);
      }

      @Override
      public void inject(ActivityLogDetailsView view) {
        injectActivityLogDetailsView(view);
      }

      @Override
      public void inject(ActivityLogToolbarView view) {
        injectActivityLogToolbarView(view);
      }

      @Override
      public void inject(IpDetailsView view) {
        injectIpDetailsView(view);
      }

      @Override
      public void inject(SettingsView view) {
        injectSettingsView(view);
      }

      @Override
      public void inject(TableToolbarView view) {
        injectTableToolbarView(view);
      }

      @Override
      public void inject(ProductsView view) {
        injectProductsView(view);
      }

      @Override
      public void inject(ProductsToolbarView view) {
        injectProductsToolbarView(view);
      }

      @Override
      public void inject(SubscribersCardView view) {
        injectSubscribersCardView(view);
      }

      @Override
      public void inject(SubscribersDetailsView view) {
        injectSubscribersDetailsView(view);
      }

      @Override
      public void inject(NoPermissionView view) {
        injectNoPermissionView(view);
      }

      @Override
      public void inject(RmaCardView view) {
        injectRmaCardView(view);
      }

      @Override
      public void inject(SitesToolbarView view) {
        injectSitesToolbarView(view);
      }

      @Override
      public void inject(GeographyOverviewCardView view) {
        injectGeographyOverviewCardView(view);
      }

      @Override
      public void inject(GeographyOverviewDetailsView view) {
        injectGeographyOverviewDetailsView(view);
      }

      @Override
      public void inject(FormConversionsCardView view) {
        injectFormConversionsCardView(view);
      }

      @Override
      public void inject(FormConversionsDetailsView view) {
        injectFormConversionsDetailsView(view);
      }

      @Override
      public void inject(FormConversionsSingleDetailsView view) {
        injectFormConversionsSingleDetailsView(view);
      }

      @Override
      public void inject(ButtonConversionsCardView view) {
        injectButtonConversionsCardView(view);
      }

      @Override
      public void inject(ButtonConversionsDetailsView view) {
        injectButtonConversionsDetailsView(view);
      }

      @Override
      public void inject(BubbleView view) {
        injectBubbleView(view);
      }

      @Override
      public void inject(PushSettingsView view) {
        injectPushSettingsView(view);
      }

      @Override
      public void inject(SingleSitePushSettingsView view) {
        injectSingleSitePushSettingsView(view);
      }

      @Override
      public void inject(GoogleSearchCardView view) {
        injectGoogleSearchCardView(view);
      }

      @Override
      public void inject(GoogleSearchDetailsView view) {
        injectGoogleSearchDetailsView(view);
      }

      /**
       * Dialogs go through the same view component as views. A TabbedDatePickerDialog is injected
       * with the same activity-level wiring as the date picker views.
       */
      @Override
      public void inject(TabbedDatePickerDialog dialog) {
        injectTabbedDatePickerDialog(dialog);
      }

      @Override
      public void inject(TrafficAlertsPromoView view) {
        injectTrafficAlertsPromoView(view);
      }

      @Override
      public void inject(AnomalyReportDetailsView view) {
        injectAnomalyReportDetailsView(view);
      }

      @Override
      public void inject(AppFeedbackView view) {
        injectAppFeedbackView(view);
      }

      @Override
      public void inject(AnomalyFeedbackView view) {
        injectAnomalyFeedbackView(view);
      }

      @CanIgnoreReturnValue
      private SitesListView injectSitesListView(SitesListView instance) {
        // The presenter is obtained from getSitesListPresenter() at the moment of injection. Views
        // that only take a presenter, such as the toolbar, list and date picker views, receive no
        // action router or animator.
        SitesListView_MembersInjector.injectPresenter(instance, getSitesListPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CommerceOverviewCardView injectCommerceOverviewCardView(
          CommerceOverviewCardView instance) {
        // The action router is injected through BaseOverviewCardView's injector, because the field
        // lives on the base card type; the presenter comes from the concrete card's own injector.
        // Every card inject method below follows this base-then-subclass order, so base fields are
        // set before the subclass's own fields.
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        CommerceOverviewCardView_MembersInjector.injectPresenter(instance, getCommerceOverviewCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficOverviewCardView injectTrafficOverviewCardView(
          TrafficOverviewCardView instance) {
        // Same order as the other cards: the router goes into the base card field first, then the
        // traffic overview presenter.
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficOverviewCardView_MembersInjector.injectPresenter(instance, getTrafficOverviewCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private PurchaseFunnelCardView injectPurchaseFunnelCardView(PurchaseFunnelCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PurchaseFunnelCardView_MembersInjector.injectPresenter(instance, getPurchaseFunnelCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private PopularContentCardView injectPopularContentCardView(PopularContentCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PopularContentCardView_MembersInjector.injectPresenter(instance, getPopularContentCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private AbandonedCartCardView injectAbandonedCartCardView(AbandonedCartCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        AbandonedCartCardView_MembersInjector.injectPresenter(instance, getAbandonedCartCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficSourcesCardView injectTrafficSourcesCardView(TrafficSourcesCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        TrafficSourcesCardView_MembersInjector.injectPresenter(instance, getTrafficSourcesCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private OverviewToolbarView injectOverviewToolbarView(OverviewToolbarView instance) {
        OverviewToolbarView_MembersInjector.injectPresenter(instance, getOverviewToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DeviceTypeCardView injectDeviceTypeCardView(DeviceTypeCardView instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        DeviceTypeCardView_MembersInjector.injectPresenter(instance, getDeviceTypeCardPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DetailsToolbarView injectDetailsToolbarView(DetailsToolbarView instance) {
        // The member here is named injectDetailsToolbarPresenter, not injectPresenter. The call
        // must follow the view's own field name.
        DetailsToolbarView_MembersInjector.injectDetailsToolbarPresenter(instance, getDetailsToolbarPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private OverviewListView injectOverviewListView(OverviewListView instance) {
        OverviewListView_MembersInjector.injectPresenter(instance, getOverviewListPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficOverviewDetailsView injectTrafficOverviewDetailsView(
          TrafficOverviewDetailsView instance) {
        // For details views the order is presenter, then action router, then animator. All three
        // are set before the method returns, so the view must not touch any of them before its
        // inject call has run, for example in its constructor.
        TrafficOverviewDetailsView_MembersInjector.injectPresenter(instance, getTrafficOverviewDetailsPresenter());
        // The router is fetched at injection time through the enclosing activity component
        // (ActivityComponentImpl.this). It is therefore tied to the activity that owns this view
        // component, not to the application.
        TrafficOverviewDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        // Each details view gets its own new DetailsViewAnimator, built right here rather than
        // taken from a provider. Two details views therefore never share an animator, so one
        // view's animation state cannot leak into another's.
        TrafficOverviewDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private PurchaseFunnelDetailsView injectPurchaseFunnelDetailsView(
          PurchaseFunnelDetailsView instance) {
        PurchaseFunnelDetailsView_MembersInjector.injectPresenter(instance, getPurchaseFunnelDetailsPresenter());
        PurchaseFunnelDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PurchaseFunnelDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private AbandonedCartDetailsView injectAbandonedCartDetailsView(
          AbandonedCartDetailsView instance) {
        AbandonedCartDetailsView_MembersInjector.injectPresenter(instance, getAbandonedCartDetailsPresenter());
        AbandonedCartDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        AbandonedCartDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private RefresherLayout injectRefresherLayout(RefresherLayout instance) {
        // The refresher layout takes only a presenter. Pull-to-refresh behaviour comes through it,
        // not through the action router.
        RefresherLayout_MembersInjector.injectPresenter(instance, getRefresherPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private CommerceOverviewDetailsView injectCommerceOverviewDetailsView(
          CommerceOverviewDetailsView instance) {
        CommerceOverviewDetailsView_MembersInjector.injectPresenter(instance, getCommerceOverviewDetailsPresenter());
        CommerceOverviewDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        CommerceOverviewDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private PopularContentDetailsView injectPopularContentDetailsView(
          PopularContentDetailsView instance) {
        PopularContentDetailsView_MembersInjector.injectPresenter(instance, getPopularContentDetailsPresenter());
        PopularContentDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        PopularContentDetailsView_MembersInjector.injectViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private TrafficSourcesDetailsView injectTrafficSourcesDetailsView(
          TrafficSourcesDetailsView instance) {
        TrafficSourcesDetailsView_MembersInjector.injectPresenter(instance, getTrafficSourcesDetailsPresenter());
        TrafficSourcesDetailsView_MembersInjector.injectActionRouter(instance, ActivityComponentImpl.this.provideActionRouterProvider.get());
        // This view's animator member is named injectDetailViewAnimator, not injectViewAnimator as
        // on the other details views. The call has to match whatever the view's injected field is
        // named, so renaming that field means changing this line as well.
        TrafficSourcesDetailsView_MembersInjector.injectDetailViewAnimator(instance, new DetailsViewAnimator());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerDayView injectDatePickerDayView(DatePickerDayView instance) {
        // Each date picker granularity has its own presenter getter. Day and week are wired the
        // same way, and each view receives only its presenter.
        DatePickerDayView_MembersInjector.injectPresenter(instance, getDatePickerDayPresenter());
        return instance;
      }

      @CanIgnoreReturnValue
      private DatePickerWeekView injectDatePickerWeekView(DatePickerWeekView instance) {
        DatePickerWeekView_MembersInjector.injectPresenter(instance, getDatePickerWeekPresenter());
        return instance;
      }
    }
  }
}
