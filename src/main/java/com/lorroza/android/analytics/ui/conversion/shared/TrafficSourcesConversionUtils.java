/*
 * Turns traffic-channel breakdowns into table rows and a bar chart for one metric. Both paths
 * first map each channel to its metric value with mapValues, then sort channels by that value,
 * largest first, through TrafficSourcesComparator. Rows show each channel's share of a total
 * passed in by the caller, which getTotal can compute. Bars drop zero values, keep the leading
 * few, and size each one against the largest value, which getMax finds.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannelValues;
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficSourcesConversionUtils {

    /**
     * Channel label that gets no drill-down link in the table; the match is exact and
     * case-sensitive.
     */
    private static final String NON_DRILLABLE_CHANNELS = "Direct";
    private static final int BAR_COUNT_LIMIT = 6; // The amount of bars to be shown, excluding bars of zero percentage.

    public static double getTotal(TrafficChannels channels, AggregationMetric metric) {
        List<TrafficChannelValues> values = channels.getBreakdowns();
        // Sums the metric across every breakdown as doubles, so an empty breakdown list gives 0.
        return Stream.of(values)
                .map(value -> value.getValues().forMetric(metric))
                .collect(Collectors.summingDouble(Number::doubleValue));
    }

    public static List<TableItemViewModel> getRows(TrafficChannels channels, AggregationMetric metric,
            double totalValue, String currencyName, TableViewModel.LinkType defaultLinkType, boolean showMobileRow) {
        List<TrafficChannelValues> values = channels.getBreakdowns();
        Map<TrafficChannelValues, Number> sums = mapValues(values, metric);
        Comparator<TrafficChannelValues> comparator = new TrafficSourcesComparator(sums);

        // Rows are ordered by descending metric value, and every channel is kept, including
        // zero-valued ones.
        return Stream.of(values)
                .sorted(comparator)
                .map(value -> {
                    String key = value.getLabel();
                    Number number = value.getValues().forMetric(metric);
                    // Share of the given total: 30 of 120 gives 0.25. A zero value gives 0, and a
                    // zero total with a nonzero value gives null.
                    Float percentageValue = PercentageUtil.calcPercentage(number.doubleValue(), totalValue);
                    // Rows labelled "Direct" are not links; all other rows use defaultLinkType.
                    TableViewModel.LinkType linkType = NON_DRILLABLE_CHANNELS.equals(key) ? TableViewModel.LinkType.NONE : defaultLinkType;
                    String visits = MetricLabeler.Companion.getValueString(number, metric, currencyName);
                    return new TableItemViewModel(value.getLabel(), visits, FormatUtils.formatPercentage(percentageValue),
                            linkType, value.getLabel(), showMobileRow);
                })
                .collect(Collectors.toList());
    }

    public static BarChartViewModel getBar(List<TrafficChannelValues> trafficChannelValues, AggregationMetric metric,
           String currencyName, int barLimit, boolean shortChartLabel) {
        Map<TrafficChannelValues, Number> sums = mapValues(trafficChannelValues, metric);
        Number maxPoint = getMax(sums);
        Comparator<TrafficChannelValues> comparator = new TrafficSourcesComparator(sums);

        // Order matters here. Zero-valued channels are dropped before the cap of BAR_COUNT_LIMIT,
        // so zeros never take bar slots, and barLimit then trims further, giving at most the
        // smaller of the two limits. With values 40, 0, 10 and 20, the bars are 40, 20 and 10.
        List<BarStepItemViewModel> barSteps = Stream.of(trafficChannelValues)
                .sorted(comparator)
                .filter(item -> sums.get(item).floatValue() != 0)
                .limit(BAR_COUNT_LIMIT)
                .map(item -> toBarStep(metric, sums, maxPoint, item, currencyName))
                .limit(barLimit)
                .collect(Collectors.toList());

        // The chart title is a resource id: the truncated metric label when shortChartLabel is
        // set, and the long label otherwise.
        int label = shortChartLabel ? MetricLabeler.Companion.getTruncatedLabel(metric) : MetricLabeler.Companion.getLongLabel(metric);

        return new BarChartViewModel(label, barSteps);
    }

    private static BarStepItemViewModel toBarStep(AggregationMetric metric, Map<TrafficChannelValues, Number> sums,
            Number maxPoint, TrafficChannelValues item, String currencyName) {
        String label = item.getLabel();
        Number number = sums.get(item);
        String countString = MetricLabeler.Companion.getValueString(number, metric, currencyName);
        // Width is relative to the largest value: with a maximum of 40, a value of 20 gets 0.5 and
        // the top bar gets 1.
        Float percentage = PercentageUtil.calcPercentage(number, maxPoint);
        return new BarStepItemViewModel(label, countString, percentage);
    }

    /**
     * Keys are the channel objects themselves, so the comparator and bar building look up values
     * by the same entries that came in. Keys that are equal under equals collapse into one entry.
     */
    private static Map<TrafficChannelValues, Number> mapValues(List<TrafficChannelValues> values, AggregationMetric metric) {
        Map<TrafficChannelValues, Number> map = new HashMap<>();
        for (TrafficChannelValues value : values) {
            map.put(value, value.getValues().forMetric(metric));
        }
        return map;
    }

    private static Number getMax(Map<TrafficChannelValues, Number> map) {
        // Starting at 0 means an empty map, or one holding only negative values, returns 0.
        Number max = 0;
        for (Map.Entry<TrafficChannelValues, Number> entry : map.entrySet()) {
            Number value = entry.getValue();
            if (value.floatValue() > max.floatValue())
                max = value;
        }
        return max;
    }

    private static class TrafficSourcesComparator implements Comparator<TrafficChannelValues> {

        private final Map<TrafficChannelValues, Number> valuesMap;

        TrafficSourcesComparator(Map<TrafficChannelValues, Number> map) {
            valuesMap = map;
        }

        @Override
        public int compare(TrafficChannelValues lhs, TrafficChannelValues rhs) {
            // Values are compared as BigDecimal built from their doubles. Comparing rhs to lhs
            // reverses the natural order, so larger values sort first and equal values compare as
            // 0.
            BigDecimal lhsValues = new BigDecimal(valuesMap.get(lhs).doubleValue());
            BigDecimal rhsValues = new BigDecimal(valuesMap.get(rhs).doubleValue());
            return rhsValues.compareTo(lhsValues);
        }
    }
}
