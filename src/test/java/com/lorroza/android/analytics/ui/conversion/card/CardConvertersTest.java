/*
 * Builds overview cards with the real converters from models that are either built directly or
 * parsed from JSON through a Gson fitted with the commerce deserializers, and checks the text,
 * percentages and bar fills they produce. Robolectric supplies the resources behind StringResolver
 * and the SharedPreferences behind the settings cache, the metric store and the time period store.
 * FixedClockRule pins the current time to NOW, and every date comes from day(), midnight UTC in
 * NOW's month, so time-relative results such as yesterday's count repeat from run to run. Tests
 * that need settings write them into SettingsCache first, and SettingsRepository reads them from
 * there.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.external.CommerceOverviewDeserializer;
import com.lorroza.android.analytics.external.CommerceRankListDeserializer;
import com.lorroza.android.analytics.external.CommerceTopsDeserializer;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.DateRange;
import com.lorroza.android.analytics.model.Feature;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.model.settings.AnalyticsFeature;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.model.traffic.Anomaly;
import com.lorroza.android.analytics.model.traffic.TrafficComparison;
import com.lorroza.android.analytics.model.traffic.TrafficOverview;
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint;
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricValues;
import com.lorroza.android.analytics.model.traffic.TrafficPercentageChanges;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedMetricStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel;
import com.lorroza.android.analytics.util.FixedClockRule;

import java.util.Arrays;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The overview cards as the converters build them from the models the API gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardConvertersTest {

  // A Wednesday afternoon.
  private static final DateTime NOW = day(13).withHourOfDay(15);

  /**
   * Registers the commerce deserializers so the JSON below parses through them;
   * CommerceOverviewDeserializer gets its own plain Gson.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(CommerceRankList.class, new CommerceRankListDeserializer())
      .registerTypeAdapter(CommerceTops.class, new CommerceTopsDeserializer())
      .registerTypeAdapter(CommerceOverview.class, new CommerceOverviewDeserializer(new Gson()))
      .create();
  private final SettingsCache settingsCache = new SettingsCache(prefs("settings"), new Gson());
  /**
   * Built with only the cache, so the settings the converters see are whatever a test has stored
   * in settingsCache.
   */
  private final SettingsRepository settingsRepository = new SettingsRepository(null, null, settingsCache);
  private final StringResolver strings =
      new StringResolver(RuntimeEnvironment.getApplication().getResources());
  /**
   * Keeps the current time at NOW in each test, so yesterday and the date ranges are computed from
   * it.
   */
  @Rule public final FixedClockRule clock = new FixedClockRule(NOW);

  @Test
  public void trafficSubcardsShowAbsoluteChangesUnderTheComparisonLabelAndAnomaliesOnlyWhenEnabled() {
    // Week-over-week changes of -25% visits, +12% visitors and 0 views; the previous-period values
    // are zeros and the trailing list is empty.
    TrafficComparison comparison = new TrafficComparison(ComparisonType.WEEK_OVER_WEEK,
        new TrafficPercentageChanges(-0.25f, 0.12f, 0f), values(0, 0, 0, false),
        Collections.emptyList(), 0, 0);
    TrafficOverview overview = traffic(comparison);
    TrafficOverviewCardConverter converter = new TrafficOverviewCardConverter(strings, settingsRepository);

    // The second argument is the timestamp; only the second conversion checks it.
    TrafficOverviewCardViewModel card = converter.convert(overview, null);

    // 1234 visitors format with a grouping comma and 150000 visits shorten to 150k; the -0.25
    // change shows as an unsigned 25% with positive false, and the zero change keeps positive true
    // but hasChange false.
    assertSubcard(card.getVisitors(), "1,234", "12%", true, true);
    assertSubcard(card.getVisits(), "150k", "25%", false, true);
    assertSubcard(card.getViews(), "0", "0%", true, false);
    // No cached settings: the anomaly footer stays off.
    assertNull(card.getAnomalyText());

    // With ANOMALY_DETECTION cached, the series' one flagged point, day(12), yields a one-day
    // alert text.
    settingsCache.cacheData("settings", settings(AnalyticsFeature.ANOMALY_DETECTION));
    // Without a comparison the subcards get none, and the string passed in comes back as the
    // card's timestamp.
    card = converter.convert(traffic(null), "stale");
    assertNull(card.getVisits().getComparison());
    assertEquals("Traffic alert on 1 day", card.getAnomalyText());
    assertEquals("stale", card.getTimestamp());
  }

  @Test
  public void subscribersCountTheLastPointBeforeTheEndAndCompareMiddlePointsForASingleDay() {
    TimeHelper timeHelper = timeHelper();
    SubscribersCardConverter converter = new SubscribersCardConverter(timeHelper);
    // The current series runs day(11) to day(13) with 90, 150 and 170 subscribers, the previous
    // one with 80, 100 and 120, and the server reports a -20% change.
    String json = "{\"granularity\": \"2\", \"dateRange\": {\"startDate\": %d, \"endDate\": %d},"
        + " \"series\": " + subscriberSeries(90, 150, 170) + ","
        + " \"comparison\": {\"type\": \"1\", \"percentageChanges\": {\"subscribers\": -0.2},"
        + " \"previousOverview\": {\"series\": " + subscriberSeries(80, 100, 120) + "}}}";
    // The range day(11) to day(14) is filled into the template's two %d slots.
    SubscribersOverview overview = gson.fromJson(
        String.format(json, day(11).getMillis(), day(14).getMillis()), SubscribersOverview.class);

    // Yesterday ends at midnight today, so today's point is not counted.
    timeHelper.setTimeSelection(TimePeriod.DAY, DayOption.YESTERDAY.getCode());
    // For yesterday the last point before the end is day(12), 150; the single-day change compares
    // the middle points of both series, 150 against 100, giving +50% labelled day over day.
    SubscribersCardViewModel card = converter.convert(overview, null);
    assertEquals("150", card.getSubscribersCount());
    assertEquals("Mar 12", card.getDateText());
    assertEquals("50%", card.getPercentageChange().getPercentageChangeLabel());
    assertEquals(R.string.day_over_day, card.getPercentageChange().getComparisonLabelResId());
    assertTrue(card.getPercentageChange().isPositiveChange());
    assertFalse(card.isEmpty());

    // Over a longer period the change the server reported is shown.
    timeHelper.setTimeSelection(TimePeriod.MONTH, MonthOption.LAST_THIRTY_DAYS.getCode());
    // Over thirty days the count is the final point, 170, and the server's -0.2 shows as 20% with
    // positive false.
    card = converter.convert(overview, null);
    assertEquals("170", card.getSubscribersCount());
    assertEquals("20%", card.getPercentageChange().getPercentageChangeLabel());
    assertFalse(card.getPercentageChange().isPositiveChange());
  }

  @Test
  public void topProductsCardRanksAtMostFourProductsAgainstTheLargestShown() {
    // Caches settings whose only Feature has a null feature value.
    settingsCache.cacheData("settings", settings(null));
    MetricHelper metricHelper =
        new MetricHelper(new SelectedMetricStore(prefs("metrics")), new SiteSelectionRelay());
    // ORDERS selects the orders part of the top data and the orders subtitle.
    metricHelper.setTopProductsMetric(AggregationMetric.ORDERS);
    // Five products with order counts; four are kept, and each fill is the count over Shirt's 8:
    // Mug 4/8 = 0.5, Bag 2/8 = 0.25, and Pin with 1 is dropped.
    CommerceOverview overview = gson.fromJson("{\"granularity\": \"2\", \"top\": {\"orders\": {\"product\":"
        + " {\"Shirt\": 8, \"Mug\": 4, \"Cap\": 2, \"Bag\": 2, \"Pin\": 1}}}}", CommerceOverview.class);

    BarChartCardViewModel card = new TopProductsCardConverter(metricHelper, settingsRepository)
        .convert(overview, null);

    assertEquals(R.string.orders_subtitle, card.getChart().getMetricLabel());
    assertEquals(4, card.getChart().getSteps().size());
    assertStep(card.getChart().getSteps().get(0), "Shirt", "8", 1f);
    assertStep(card.getChart().getSteps().get(1), "Mug", "4", 0.5f);
    assertStep(card.getChart().getSteps().get(3), "Bag", "2", 0.25f);
  }

  @Test
  public void purchaseFunnelStepsScaleAgainstVisitsAndTransitionsShowEachStepsConversion() {
    // Totals of 200 visits, 100 views, 20 inserts and 5 purchases.
    PurchaseFunnel funnel = gson.fromJson(
        "{\"totals\": {\"visits\": 200, \"views\": 100, \"inserts\": 20, \"purchases\": 5}}",
        PurchaseFunnel.class);

    // Each step's percentage is its total over visits, 200/200 = 1 and 5/200 = 0.025; each
    // transition is a step over the one before, 100/200 = 50%, 20/100 = 20% and 5/20 = 25%, and
    // the third one starts at the inserts bar, 20/200 = 0.1.
    FunnelCardViewModel card = new PurchaseFunnelCardConverter().convert(funnel, null).getFunnelCardViewModel();

    assertEquals(R.string.funnel_visits, card.getFunnelSteps().get(0).getLabel());
    assertEquals(1f, card.getFunnelSteps().get(0).getPercentage(), 0f);
    assertEquals(R.string.funnel_purchases, card.getFunnelSteps().get(3).getLabel());
    assertEquals("5", card.getFunnelSteps().get(3).getTotal());
    assertEquals(0.025f, card.getFunnelSteps().get(3).getPercentage(), 1e-6f);
    assertEquals("50%", card.getFunnelTransitions().get(0).getPercentageLabel());
    assertEquals("20%", card.getFunnelTransitions().get(1).getPercentageLabel());
    assertEquals("25%", card.getFunnelTransitions().get(2).getPercentageLabel());
    assertEquals(0.1f, card.getFunnelTransitions().get(2).getStartPercentage(), 1e-6f);
  }

  /**
   * Totals of 150000 visits, 1234 visitors and 0 views, with two daily points of which only
   * day(12) is flagged, over day(11) to day(13); the commerce tops come from parsing an empty JSON
   * object.
   */
  private TrafficOverview traffic(TrafficComparison comparison) {
    return new TrafficOverview(
        new TrafficOverviewMetricValues(150000, 1234, 0, null),
        Arrays.asList(new TrafficOverviewMetricSeriesDataPoint(day(11).getMillis(), values(10, 5, 0, false)),
            new TrafficOverviewMetricSeriesDataPoint(day(12).getMillis(), values(40, 20, 0, true))),
        comparison, Granularity.DAILY, Collections.emptyList(), Collections.emptyList(),
        new DateRange(day(11).getMillis(), day(13).getMillis()),
        gson.fromJson("{}", CommerceTops.class), Collections.emptyList());
  }

  /**
   * Only the anomaly flag varies between calls; the other Anomaly arguments stay fixed.
   */
  private static TrafficOverviewMetricValues values(int visits, int visitors, int views, boolean anomaly) {
    return new TrafficOverviewMetricValues(visits, visitors, views,
        new Anomaly(anomaly, 30, 5, AggregationMetric.VISITS));
  }

  /**
   * A single Feature holding the given AnalyticsFeature, or null for settings without one.
   */
  private static AnalyticsSettings settings(AnalyticsFeature feature) {
    return new AnalyticsSettings("Site", "USD", 0,
        Collections.singletonList(new Feature(feature, Collections.emptyList())));
  }

  /**
   * Builds a JSON array with one point per count, dated from day(11) on; (90, 150, 170) gives
   * points on day(11), day(12) and day(13).
   */
  private static String subscriberSeries(int... counts) {
    StringBuilder series = new StringBuilder("[");
    for (int i = 0; i < counts.length; i++) {
      // A comma goes before every point except the first.
      series.append(i == 0 ? "" : ",").append("{\"date\": ").append(day(11 + i).getMillis())
          .append(", \"values\": {\"subscribers\": ").append(counts[i]).append("}}");
    }
    return series.append("]").toString();
  }

  /**
   * Every subcard is expected to carry the week-over-week label; the change string has no sign,
   * and the direction is in positive.
   */
  private static void assertSubcard(SubcardViewModel subcard, String value, String change,
                                    boolean positive, boolean hasChange) {
    assertEquals(value, subcard.getValue());
    assertEquals(change, subcard.getComparison().getPercentageChange());
    assertEquals(R.string.week_over_week, subcard.getComparison().getComparisonTypeResource());
    assertEquals(positive, subcard.getComparison().isPositiveChange());
    assertEquals(hasChange, subcard.getComparison().getHasChange());
  }

  private static void assertStep(BarStepItemViewModel step, String label, String value, float fill) {
    assertEquals(label, step.getLabel());
    assertEquals(value, step.getValueText());
    assertEquals(fill, step.getFillPercentage(), 1e-6f);
  }

  /**
   * A TimeHelper whose settings come through a relay over the same cached repository, and whose
   * selection is kept in the time prefs file.
   */
  private TimeHelper timeHelper() {
    return new TimeHelper(new TimePeriodStore(prefs("time")), new SiteSelectionRelay(),
        new TimeSelectionRelay(), new SettingsRepositoryRelay(settingsRepository, new AuthExpiredRelay()));
  }

  /**
   * Midnight UTC on the given day of NOW's month.
   */
  private static DateTime day(int dayOfMarch) {
    return new DateTime(2019, 3, dayOfMarch, 0, 0, DateTimeZone.UTC);
  }

  private static PreferenceAccessor prefs(String name) {
    return new PreferenceAccessor(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
  }
}
