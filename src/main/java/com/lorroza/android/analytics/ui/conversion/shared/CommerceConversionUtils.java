/*
 * Builds commerce summary subcards for revenue, units and orders, plus a map of percentage changes
 * per metric. Each converter reads the overview's totals and, when a comparison and that metric's
 * change are both present, adds a comparison view model. The comparison is labelled from the
 * comparison type. Without a comparison, the card carries null.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommercePercentageChanges;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommerceConversionUtils {

    /**
     * Arrays.asList gives a fixed-size list. It names the same seven metrics that buildChangesMap
     * fills.
     */
    public static final List<AggregationMetric> LINE_CHART_METRICS = Arrays.asList(
            AggregationMetric.AOV,
            AggregationMetric.CONVERSION_RATE,
            AggregationMetric.ORDERS,
            AggregationMetric.REVENUE,
            AggregationMetric.RPV,
            AggregationMetric.UNITS,
            AggregationMetric.VISITS
    );

    public static SubcardViewModel convertRevenue(CommerceOverview commerceOverview, LineChartData lineChartData, String currencyCode) {
        // Revenue is a BigDecimal and is formatted as money with the currency code. Units and
        // orders are ints formatted as long values.
        BigDecimal revenue = commerceOverview.getTotals().getRevenue();
        SubcardViewModel.ComparisonViewModel comparisonViewModel = null;
        CommerceComparison comparison = commerceOverview.getComparison();
        // Two null checks: no comparison at all, or no revenue change within it, both leave
        // comparisonViewModel null.
        if (comparison != null) {
            Float percentageChange = comparison.getCommercePercentageChanges().getRevenue();
            if (percentageChange != null) {
                comparisonViewModel = getComparison(commerceOverview, percentageChange);
            }
        }
        return new SubcardViewModel(
                AggregationMetric.REVENUE,
                MetricLabeler.Companion.getCardLabel(AggregationMetric.REVENUE),
                lineChartData,
                FormatUtils.formatMoneyWithRules(revenue, currencyCode),
                comparisonViewModel
        );
    }

    /**
     * Same flow as convertRevenue, but reading the units total and the units change.
     */
    public static SubcardViewModel convertUnits(CommerceOverview commerceOverview, LineChartData lineChartData) {
        int unitsNumber = commerceOverview.getTotals().getUnits();
        SubcardViewModel.ComparisonViewModel comparisonViewModel = null;
        CommerceComparison comparison = commerceOverview.getComparison();
        if (comparison != null) {
            Float percentageChange = comparison.getCommercePercentageChanges().getUnits();
            if (percentageChange != null) {
                comparisonViewModel = getComparison(commerceOverview, percentageChange);
            }
        }
        return new SubcardViewModel(
                AggregationMetric.UNITS,
                MetricLabeler.Companion.getCardLabel(AggregationMetric.UNITS),
                lineChartData,
                FormatUtils.formatLongWithRules(unitsNumber),
                comparisonViewModel
        );
    }

    /**
     * Same flow as convertRevenue, but reading the orders total and the orders change.
     */
    public static SubcardViewModel convertOrders(CommerceOverview commerceOverview, LineChartData lineChartData) {
        int orders = commerceOverview.getTotals().getOrders();
        SubcardViewModel.ComparisonViewModel comparisonViewModel = null;
        CommerceComparison comparison = commerceOverview.getComparison();
        if (comparison != null) {
            Float percentageChange = comparison.getCommercePercentageChanges().getOrders();
            if (percentageChange != null) {
                comparisonViewModel = getComparison(commerceOverview, percentageChange);
            }
        }
        return new SubcardViewModel(
                AggregationMetric.ORDERS,
                MetricLabeler.Companion.getCardLabel(AggregationMetric.ORDERS),
                lineChartData,
                FormatUtils.formatLongWithRules(orders),
                comparisonViewModel
        );
    }

    /**
     * Dereferences getComparison() without a check. It is reached only through getComparison,
     * which is called after the comparison was found non-null.
     */
    private static int getComparisonLabel(CommerceOverview commerceOverview) {
        return ComparisonLabelerKt.getLabelForComparison(commerceOverview.getComparison().getType());
    }

    /**
     * The percentage is shown as an absolute value, so direction comes only from the isPositive
     * flag. hasChange marks whether any change exists.
     */
    private static SubcardViewModel.ComparisonViewModel getComparison(CommerceOverview commerceOverview, Float percentage) {
        return new SubcardViewModel.ComparisonViewModel(
                FormatUtils.formatPercentageAbsolute(percentage),
                getComparisonLabel(commerceOverview),
                FormatUtils.isPositive(percentage),
                FormatUtils.hasChange(percentage));
    }

    /**
     * Unlike the subcard converters, this assumes the overview has a comparison. A HashMap accepts
     * null values, so a metric with no change maps to null rather than being left out.
     */
    public static Map<AggregationMetric, Float> buildChangesMap(CommerceOverview commerceOverview) {
        Map<AggregationMetric, Float> commerceMetricsChanges = new HashMap<>();
        CommercePercentageChanges commerceTotals = commerceOverview.getComparison().getCommercePercentageChanges();
        commerceMetricsChanges.put(AggregationMetric.CONVERSION_RATE, commerceTotals.getConvRate());
        commerceMetricsChanges.put(AggregationMetric.AOV, commerceTotals.getAov());
        commerceMetricsChanges.put(AggregationMetric.ORDERS, commerceTotals.getOrders());
        commerceMetricsChanges.put(AggregationMetric.RPV, commerceTotals.getRpv());
        commerceMetricsChanges.put(AggregationMetric.REVENUE, commerceTotals.getRevenue());
        commerceMetricsChanges.put(AggregationMetric.UNITS, commerceTotals.getUnits());
        commerceMetricsChanges.put(AggregationMetric.VISITS, commerceTotals.getVisits());
        return commerceMetricsChanges;
    }

}
