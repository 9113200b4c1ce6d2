/*
 * Checks the Gson deserializers for commerce rankings and overviews. The JSON nests a metric such
 * as revenue or orders, then a division such as product or os, then an object mapping labels to
 * values. The tops deserializer turns each innermost object into a ranked list. The overview
 * deserializer reads its top member by the same rules and builds its comparison from the nested
 * previousOverview.
 */
package com.lorroza.android.analytics.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceRankItem;
import com.lorroza.android.analytics.model.commerce.CommerceRankList;
import com.lorroza.android.analytics.model.commerce.CommerceTops;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CommerceDeserializersTest {

  /**
   * Mug comes before Shirt under revenue but after Shirt under orders, so sorting by label would
   * fail the assertions.
   */
  private static final String TOP = "{"
      + "\"revenue\": {\"product\": {\"Mug\": 120.5, \"Shirt\": 80}, \"os\": {\"iOS\": 3}},"
      + "\"orders\": {\"product\": {\"Shirt\": 4, \"Mug\": 2}}}";

  // The adapters as the app registers them for the analytics API.
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapter(CommerceRankList.class, new CommerceRankListDeserializer())
      .registerTypeAdapter(CommerceTops.class, new CommerceTopsDeserializer())
      .registerTypeAdapter(CommerceOverview.class, new CommerceOverviewDeserializer(new Gson()))
      .create();

  @Test
  public void topsKeepEachRankingInTheOrderTheServerSent() {
    CommerceTops tops = gson.fromJson(TOP, CommerceTops.class);

    // Values come back as they were written, 80 and not 80.0.
    assertEquals("Mug=120.5 Shirt=80", describe(tops.getRanking(AggregationMetric.REVENUE, CommerceRankDivision.PRODUCT)));
    assertEquals("iOS=3", describe(tops.getRanking(AggregationMetric.REVENUE, CommerceRankDivision.OS)));
    assertEquals("Shirt=4 Mug=2", describe(tops.getRanking(AggregationMetric.ORDERS, CommerceRankDivision.PRODUCT)));
  }

  @Test
  public void overviewTakesItsTopsAndPreviousPeriodFromTheNestedMembers() {
    // Granularity and type arrive as strings. The comparison getters below read the series and
    // totals nested under previousOverview.
    String json = "{\"granularity\": \"2\", \"top\": " + TOP + ","
        + "\"comparison\": {\"type\": \"4\", \"previousOverview\": {"
        + "\"series\": [],"
        + "\"totals\": {\"revenue\": 99.5, \"convRate\": 0.5, \"aov\": 1, \"rpv\": 2, \"orders\": 7, \"units\": 9, \"visits\": 300}}}}";

    CommerceOverview overview = gson.fromJson(json, CommerceOverview.class);

    assertEquals("Shirt=4 Mug=2", describe(overview.getTop().getRanking(AggregationMetric.ORDERS, CommerceRankDivision.PRODUCT)));
    // The 7 comes from totals.orders inside previousOverview.
    assertEquals(7, overview.getComparison().getTotals().getOrders());
    assertEquals(0, overview.getComparison().getSeries().size());
  }

  @Test
  public void overviewWithANullComparisonStillParses() {
    // An explicit JSON null for comparison gives a null getComparison, while the top rankings
    // still parse.
    String json = "{\"granularity\": \"2\", \"top\": " + TOP + ", \"comparison\": null}";

    CommerceOverview overview = gson.fromJson(json, CommerceOverview.class);

    assertEquals("Shirt=4 Mug=2", describe(overview.getTop().getRanking(AggregationMetric.ORDERS, CommerceRankDivision.PRODUCT)));
    assertNull(overview.getComparison());
  }

  /**
   * Renders a ranking as label=value pairs joined by single spaces; an empty list gives an empty
   * string.
   */
  private static String describe(List<CommerceRankItem> items) {
    List<String> parts = new ArrayList<>();
    for (CommerceRankItem item : items) {
      parts.add(item.getLabel() + "=" + item.getValue());
    }
    return String.join(" ", parts);
  }
}
