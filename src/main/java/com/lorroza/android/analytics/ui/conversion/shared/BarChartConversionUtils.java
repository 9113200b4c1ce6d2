/*
 * Converts a commerce ranking for one metric and division into a bar chart and into table rows.
 * The chart keeps only the top maxItemsCount items and scales each bar against the largest value
 * shown. The rows cover the whole ranking and give each item's share of the summed total.
 * MetricLabeler formats values and titles, and PercentageUtil computes the ratios.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceRankItem;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.util.List;

public class BarChartConversionUtils {

    public static final int CARD_SUMMARIES_COUNT = 4;

    public static BarChartViewModel getBarChart(CommerceTops commerceTops, AggregationMetric metric, String currencyCode, CommerceRankDivision commerceRankDivision, int maxItemsCount, boolean shortChartLabel) {
        List<CommerceRankItem> items = commerceTops.getRanking(metric, commerceRankDivision);
        // subList needs a non-negative length, so maxItemsCount below zero would throw. A ranking
        // shorter than maxItemsCount is kept whole.
        int length = Math.min(maxItemsCount, items.size());
        items = items.subList(0, length);
        // The maximum is taken after truncation, so bars are scaled against the largest shown item
        // only.
        Number maxValue = getMax(items);
        List<BarStepItemViewModel> viewModels = convertRanking(items, maxValue, metric, currencyCode);
        // shortChartLabel chooses between the truncated and the long label resource for the chart
        // title.
        int title = shortChartLabel ? MetricLabeler.Companion.getTruncatedLabel(metric) : MetricLabeler.Companion.getLongLabel(metric);
        return new BarChartViewModel(title, viewModels);
    }

    private static List<BarStepItemViewModel> convertRanking(List<CommerceRankItem> items, Number maxValue, AggregationMetric metric, String currencyCode) {
        return Stream.of(items)
                .map(item -> {
                    String title = item.getLabel();
                    Number value = item.getValue();
                    String valueString = MetricLabeler.Companion.getValueString(value, metric, currencyCode);
                    // With values 40, 20 and 10, each ratio is calcPercentage(value, 40), so the
                    // largest item sets the bar scale.
                    Float ratio = PercentageUtil.calcPercentage(value, maxValue);
                    return new BarStepItemViewModel(title, valueString, ratio);
                })
                .collect(Collectors.toList());
    }

    /**
     * Unlike getBarChart, this uses the full ranking, so percentages are shares of the total over
     * every item, e.g. 30 and 10 are each measured against 40.
     */
    public static List<TableItemViewModel> getRows(CommerceTops commerceTops, AggregationMetric metric, String currencyCode, CommerceRankDivision commerceRankDivision, boolean hasVisibleBars) {
        List<CommerceRankItem> commerceRankItems = commerceTops.getRanking(metric, commerceRankDivision);
        Number total = getTotal(commerceRankItems);
        return Stream.of(commerceRankItems)
                .map(item -> {
                    String label = item.getLabel();
                    Number value = item.getValue();
                    String valueString = MetricLabeler.Companion.getValueString(value, metric, currencyCode);
                    String percentageString = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(value, total));
                    return new TableItemViewModel(label, valueString, percentageString, TableViewModel.LinkType.NONE, label, hasVisibleBars);
                })
                .collect(Collectors.toList());
    }

    private static Number getTotal(List<CommerceRankItem> items) {
        // Values are summed as doubles whatever their Number type. An empty ranking sums to 0.0.
        return Stream.of(items).collect(Collectors.summingDouble(item -> item.getValue().doubleValue()));
    }

    private static Number getMax(List<CommerceRankItem> items) {
        // An empty list returns 0, but convertRanking then has no items to map, so this zero is
        // never used as a divisor.
        if (items.isEmpty()) {
            return 0;
        } else {
            // get() cannot fail here, because the list was checked to be non-empty.
            return Stream.of(items).map(commerceRankItem -> commerceRankItem.getValue().doubleValue()).max(Double::compare).get();
        }
    }
}
