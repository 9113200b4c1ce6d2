package com.lorroza.android.analytics.ui.views.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesCustomTypeAdaptersFactory;
import com.lorroza.android.analytics.external.module.ExternalModule_ProvidesGsonFactory;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.module.InternalModule;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.DataModel;
import com.lorroza.android.analytics.model.LineChartData.LineChartItem;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.conversions.Conversions;
import com.lorroza.android.analytics.model.conversions.Form;
import com.lorroza.android.analytics.model.geography.GeographyOverview;
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.model.traffic.AnomalyReport;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.store.SelectedIpStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.ui.activities.AbandonedCartDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ActivityLogDetailsActivity;
import com.lorroza.android.analytics.ui.activities.AnomalyReportDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ButtonConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.CommerceOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ConversionsSingleDetailsActivity;
import com.lorroza.android.analytics.ui.activities.DeviceTypeDetailsActivity;
import com.lorroza.android.analytics.ui.activities.FormConversionsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GeographyOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.GoogleSearchDetailsActivity;
import com.lorroza.android.analytics.ui.activities.IpDetailsActivity;
import com.lorroza.android.analytics.ui.activities.PopularContentDetailsActivity;
import com.lorroza.android.analytics.ui.activities.ScreensTest;
import com.lorroza.android.analytics.ui.activities.PurchaseFunnelDetailsActivity;
import com.lorroza.android.analytics.ui.activities.SubscribersDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TopProductsDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity;
import com.lorroza.android.analytics.ui.activities.TrafficSourcesDetailsActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.squarespaceapi.GsonProvider;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.Backend;

/**
 * Each details screen started through its activity (the app's own component injects it), fed the
 * backend stand-in's answer for its call as the app's API clients parse it, converted by the
 * screen's own presenter and rendered: the screen then shows the rows, steps or chart of that data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreensTest.App.class, qualifiers = "w411dp-h891dp")
public class DetailsScreensTest {

  private static Backend backend;
  private static String token;

  @BeforeClass public static void startBackend() throws Exception {
    backend = Backend.start(0);
    token = backend.issueToken("ada@example.test");
    backend.connectSearch("harbor-coffee");
  }

  @AfterClass public static void stopBackend() {
    backend.stop();
  }

  @Before public void signedInWithSettings() throws Exception {
    prefs(InternalModule.USER_STORE).putString("siteIdentifier", "harbor-coffee").commit();
    prefs(InternalModule.SELECTED_METRIC_STORE).putInt("trafficMetric", AggregationMetric.VISITS.getId()).commit();
    new SettingsCache(new PreferenceAccessor(RuntimeEnvironment.getApplication().getSharedPreferences(
        InternalModule.SETTINGS_STORE, Context.MODE_PRIVATE)), ExternalModule_ProvidesGsonFactory.providesGson())
        .cacheData("settings", fetch("/api/3/census/settings", AnalyticsSettings.class));
  }

  @Test public void chartScreensDrawTheSelectedMetric() throws Exception {
    shows(TrafficOverviewDetailsActivity.class, census("GetTrafficOverview?maxPoints=31", TrafficOverview.class), "Visits by Day");
    shows(CommerceOverviewDetailsActivity.class, census("GetCommerceOverview?maxPoints=31", CommerceOverview.class), "Revenue by Day");
    shows(SubscribersDetailsActivity.class, census("subscribers?maxPoints=31", SubscribersOverview.class), "Subscribers by Day");
  }

  @Test public void breakdownScreensListTheirRows() throws Exception {
    TrafficOverview traffic = census("GetTrafficOverview?maxPoints=31", TrafficOverview.class);
    CommerceOverview commerce = census("GetCommerceOverview?maxPoints=31", CommerceOverview.class);
    Conversions conversions = census("conversions/overview", Conversions.class);
    shows(DeviceTypeDetailsActivity.class, traffic, "Desktop");
    shows(TrafficSourcesDetailsActivity.class, census("GetTrafficSourceBreakdowns", TrafficSources.class), "Direct");
    shows(PopularContentDetailsActivity.class, census("GetPopularContent", PopularContent.class), "Home");
    shows(TopProductsDetailsActivity.class, commerce, "Gift Card");
    shows(GeographyOverviewDetailsActivity.class, census("geo", GeographyOverview.class), "United States");
    shows(GoogleSearchDetailsActivity.class, census("googlesearch/overview?limit=200", GoogleSearch.class), "harbor coffee roasters");
    shows(FormConversionsDetailsActivity.class, conversions, "Wholesale inquiry on contact");
    shows(ButtonConversionsDetailsActivity.class, conversions, "Get directions on cafe-locations");
  }

  @Test public void funnelScreensShowTheirSteps() throws Exception {
    shows(AbandonedCartDetailsActivity.class, census("GetAbandonedCheckouts", AbandonedCart.class), "Recovered");
    shows(PurchaseFunnelDetailsActivity.class, census("GetPurchaseFunnel?productId=", PurchaseFunnel.class), "Added to Cart");
  }

  @Test public void logAndSingleItemScreensShowTheirItem() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    ActivityLog log = census("GetDetailedActivity", ActivityLog.class);
    String ip = log.getHits().get(0).getIpAddress();
    shows(new Intent(context, ActivityLogDetailsActivity.class), log, ip);
    new SelectedIpStore(new PreferenceAccessor(context.getSharedPreferences(InternalModule.SELECTED_IP_STORE,
        Context.MODE_PRIVATE))).setSelectedIp(ip);
    shows(new Intent(context, IpDetailsActivity.class), census("GetDetailedActivity?visitFilter=" + ip, ActivityLog.class), ip);
    Conversions conversions = census("conversions/overview", Conversions.class);
    Form form = conversions.getForms().get(0);
    shows(ConversionsSingleDetailsActivity.Companion.getFormIntent(context, form.getId()), conversions, form.getFormName());
    shows(AnomalyReportDetailsActivity.Companion.getStartIntent(context, System.currentTimeMillis(), true),
        census("anomaly/details", AnomalyReport.class), "visits than expected");
  }

  @Test public void scrubbingTheChartPicksTheNearestPointAndBringsItsAnomalyCardIntoView() throws Exception {
    TrafficOverviewDetailsView view = (TrafficOverviewDetailsView) start(new Intent(RuntimeEnvironment.getApplication(), TrafficOverviewDetailsActivity.class));
    LineChartViewModel chart = ((TrafficOverviewDetailsViewModel) render(view,
        census("GetTrafficOverview?maxPoints=31", TrafficOverview.class))).getLineChartViewModel();
    List<LineChartItem> items = chart.getLineChartData().getItems();
    List<LineChartCardViewModel> cards = chart.getAnomalyViewModel().getItems();
    View lineView = view.findViewById(R.id.lineViewParent);
    TextView bubble = view.findViewById(R.id.chart_bubble_title);
    LinearLayoutManager carousel = (LinearLayoutManager) ((RecyclerView) view.findViewById(R.id.carouselRecyclerView)).getLayoutManager();

    touch(lineView, MotionEvent.ACTION_DOWN, 0);
    assertTrue(bubble.getText().toString().startsWith(visits(items.get(0))));
    assertFalse("no pull-to-refresh while scrubbing", view.refresherLayout.isEnabled());
    int anomaliesSeen = 0;
    for (int x = 0; x <= lineView.getWidth(); x += 2) {
      touch(lineView, MotionEvent.ACTION_MOVE, x);
      for (int card = 0; card < cards.size(); card++) {
        if (cards.get(card) instanceof AnomalyCardViewModel && bubble.getText().toString().contains(
            "(" + ((AnomalyCardViewModel) cards.get(card)).getFormattedDateText())) {
          assertTrue("card " + card + " in view", carousel.findFirstCompletelyVisibleItemPosition() <= card
              && card <= carousel.findLastCompletelyVisibleItemPosition());
          anomaliesSeen++;
        }
      }
    }
    assertTrue(anomaliesSeen > 0);
    assertTrue(bubble.getText().toString().startsWith(visits(items.get(items.size() - 1))));
    touch(lineView, MotionEvent.ACTION_UP, lineView.getWidth());
    assertTrue(view.refresherLayout.isEnabled());
  }

  private static String visits(LineChartItem item) {
    return item.getDisplayValues().get(AggregationMetric.VISITS) + " (";
  }

  private static void shows(Class<? extends Activity> screen, DataModel model, String expected) throws Exception {
    shows(new Intent(RuntimeEnvironment.getApplication(), screen), model, expected);
  }

  private static void shows(Intent screen, DataModel model, String expected) throws Exception {
    View view = start(screen);
    render(view, model);
    List<String> texts = texts(view, new ArrayList<>());
    assertTrue(screen.getComponent().getShortClassName() + " shows " + expected + " in " + texts,
        texts.stream().anyMatch(text -> text.contains(expected)));
  }

  private static void touch(View chart, int action, float x) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, chart.getHeight() / 2f, 0);
    chart.dispatchTouchEvent(event);
    event.recycle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static SharedPreferences.Editor prefs(String name) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
  }

  private static <T> T census(String call, Class<T> type) throws Exception {
    return fetch("/api/2/census/" + call, type);
  }

  private static <T> T fetch(String path, Class<T> type) throws Exception {
    OkHttpClient http = new OkHttpClient.Builder()
        .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress())).build();
    Request request = new Request.Builder().url("http://harbor-coffee.test:" + backend.port() + path)
        .header("Authorization", "Bearer " + token).build();
    try (Response response = http.newCall(request).execute()) {
      // The custom adapters the app's API clients read these answers with.
      GsonBuilder builder = new GsonBuilder();
      for (Map.Entry<Type, Object> adapter : ExternalModule_ProvidesCustomTypeAdaptersFactory
          .providesCustomTypeAdapters(ExternalModule_ProvidesGsonFactory.providesGson()).entrySet()) {
        builder.registerTypeAdapter(adapter.getKey(), adapter.getValue());
      }
      return new GsonProvider(builder, new JsonParser()).getGsonInstance().fromJson(response.body().string(), type);
    }
  }

  @SuppressWarnings("unchecked")
  private static View start(Intent intent) throws Exception {
    Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    return find(Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView());
  }

  /** Renders the view model the screen's presenter converts the model into; its own fetch is stopped. */
  @SuppressWarnings("unchecked")
  private static ViewModel render(View view, DataModel model) throws Exception {
    BaseDataPresenter presenter = view instanceof IpDetailsView ? ((IpDetailsView) view).presenter : ((BaseDetailsView) view).getPresenter();
    presenter.deactivate();
    Method convert = BaseDataPresenter.class.getDeclaredMethod("convert", DataModel.class, String.class);
    convert.setAccessible(true);
    ViewModel viewModel = (ViewModel) convert.invoke(presenter, model, null);
    ((BaseDataView) view).renderViewModel(viewModel);
    shadowOf(Looper.getMainLooper()).idle();
    return viewModel;
  }

  private static View find(View v) {
    if (v instanceof BaseDataView) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static List<String> texts(View v, List<String> out) {
    if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v.isShown() && v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
    return out;
  }
}
