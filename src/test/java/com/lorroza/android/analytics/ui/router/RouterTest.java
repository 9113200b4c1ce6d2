package com.lorroza.android.analytics.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.ZendeskFactory;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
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
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficAlertsPromoActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.activities.WelcomeActivity;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.commons.device.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each screen the router opens: its activity, the extras it passes and how the current one leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

  private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
  private final ShadowActivity shadow = shadowOf(activity);
  private final Router router = new Router(activity, new ZendeskFactory(activity,
      new ApplicationInfo("1.0", 1, "Analytics", false), new DeviceInfo("Maker", "Phone", "phone", "P1"),
      new UserStore(prefs()), new AuthStore(prefs())));

  @Test
  public void detailScreensOpenOnTopWithTheSlideTransition() {
    Object[][] screens = {
        {(Runnable) router::startTrafficOverviewDetailsScreen, TrafficOverviewDetailsActivity.class},
        {(Runnable) router::startPurchaseFunnelDetailsScreen, PurchaseFunnelDetailsActivity.class},
        {(Runnable) router::startAbandonedCartDetailsScreen, AbandonedCartDetailsActivity.class},
        {(Runnable) router::startCommerceOverviewDetailsScreen, CommerceOverviewDetailsActivity.class},
        {(Runnable) router::startPopularContentDetailsScreen, PopularContentDetailsActivity.class},
        {(Runnable) router::startTrafficSourcesDetailsScreen, TrafficSourcesDetailsActivity.class},
        {(Runnable) router::startDeviceTypeDetailsScreen, DeviceTypeDetailsActivity.class},
        {(Runnable) router::startTopProductsDetailsScreen, TopProductsDetailsActivity.class},
        {(Runnable) router::startActivityLogDetailsScreen, ActivityLogDetailsActivity.class},
        {(Runnable) router::startIpDetailsActivity, IpDetailsActivity.class},
        {(Runnable) router::startProductListActivity, ProductsActivity.class},
        {(Runnable) router::startSubscribersDetailsActivity, SubscribersDetailsActivity.class},
        {(Runnable) router::startGeographyOverviewDetailsActivity, GeographyOverviewDetailsActivity.class},
        {(Runnable) router::startFormConversionsDetailsActivity, FormConversionsDetailsActivity.class},
        {(Runnable) router::startButtonConversionsDetailsActivity, ButtonConversionsDetailsActivity.class},
        {(Runnable) router::startPushSettingsActivity, PushSettingsActivity.class},
        {(Runnable) router::startGoogleSearchDetailsActivity, GoogleSearchDetailsActivity.class},
        {(Runnable) router::startGoogleSearchAuthActivity, GoogleSearchAuthActivity.class},
        {(Runnable) router::startAnomalyPromoActivity, TrafficAlertsPromoActivity.class},
    };
    for (Object[] screen : screens) {
      ((Runnable) screen[0]).run();
      assertEquals(((Class<?>) screen[1]).getName(), next().getComponent().getClassName());
      assertEquals(R.anim.slide_in_left, shadow.getPendingTransitionEnterAnimationResourceId());
    }
    assertFalse(activity.isFinishing());
  }

  @Test
  public void screensGetTheArgumentsTheyAreOpenedWith() {
    router.startTrafficOverviewDetailsScreen(AggregationMetric.VISITORS);
    assertEquals(AggregationMetric.VISITORS,
        next().getSerializableExtra(TrafficOverviewDetailsActivity.AGGREGATION_METRIC));

    router.startSingleSitePushSettingsActivity("My Site", "my-site");
    Intent intent = next();
    assertEquals("My Site", intent.getStringExtra(SingleSitePushSettingsActivity.SITE_TITLE));
    assertEquals("my-site", intent.getStringExtra(SingleSitePushSettingsActivity.SITE_IDENTIFIER));

    router.startAnomalyReportDetails(1234L, true);
    intent = next();
    assertEquals(AnomalyReportDetailsActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(1234L, intent.getLongExtra(AnomalyReportDetailsActivity.SELECTED_ANOMALY_TIMESTAMP, 0));

    router.startFormConversionsSingleDetailsActivity("form-1");
    assertEquals("form-1", next().getStringExtra(ConversionsSingleDetailsActivity.FORM_ID));
    router.startButtonConversionsSingleDetailsActivity("button-1");
    assertEquals("button-1", next().getStringExtra(ConversionsSingleDetailsActivity.BUTTON_ID));
  }

  @Test
  public void entryScreensClearTheTaskWhereAskedAndTheWelcomeScreenReplacesThisOne() {
    router.startSiteChooserScreen(true);
    Intent intent = next();
    assertEquals(SiteListActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    router.startSiteChooserScreen(false);
    assertEquals(0, next().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

    router.startOverviewScreen();
    intent = next();
    assertEquals(OverviewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

    router.startWelcomeScreen();
    assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void thePlayStoreOpensThroughTheMarketLink() {
    router.goToPlayStore();
    Intent intent = next();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
  }

  private Intent next() {
    return shadow.getNextStartedActivity();
  }

  private PreferenceAccessor prefs() {
    return new PreferenceAccessor(activity.getSharedPreferences("router", Context.MODE_PRIVATE));
  }
}
