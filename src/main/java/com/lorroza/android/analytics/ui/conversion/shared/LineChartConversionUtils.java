/*
 * Turns time-ordered metric series into LineChartData items for drawing, and wraps finished chart
 * data into a LineChartViewModel. Both converters walk the points in order and build, for each
 * point, a metric map, a label, a horizontal position scaled between the first and last dates, and
 * an inclusive start and exclusive end time. getEndRangeTimestamp supplies that end time by
 * looking at the next point. Fewer than two points yield no chart: the details converter returns
 * an empty LineChartData and convertLineChart returns null.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.MetricSeriesDataPoint;
import com.lorroza.android.analytics.model.MetricValues;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LineChartConversionUtils {

    /**
     * Marker end time that getEndRangeTimestamp returns for hourly and daily granularity, where
     * items carry no end-of-range value.
     */
    public static final long DEFAULT_TIMESTAMP = -1L;

    public static LineChartViewModel getLineChartData(AnalyticsSettings settings, Granularity oldGranularity, long maxDate,
            @NonNull LineChartData data, @NonNull LineChartData baseline,
            AggregationMetric aggregationMetric, AnomalyViewModel anomalyViewModel) {
        String currency = settings.getStoreCurrency();
        // The ongoing period is flagged only when the range ends after the current time and the
        // granularity is not hourly. A weekly range ending tomorrow sets it; an hourly range never
        // does.
        boolean showOngoingPeriod = TimePeriodUtils.isAfterNow(maxDate) && oldGranularity != Granularity.HOURLY;
        return new LineChartViewModel(data, baseline, oldGranularity, currency, aggregationMetric, showOngoingPeriod,
                anomalyViewModel);
    }

    public static LineChartData convertDetailsLineChart(List<? extends MetricSeriesDataPoint> dataPoints,
            TimePeriod timePeriod, Granularity granularity, List<AggregationMetric> metrics, String currency,
            long lastDataTimestamp) {
        // Same as the full overload with anomaly markers turned off, so every item gets an empty
        // anomaly set.
        return convertDetailsLineChart(dataPoints, timePeriod, granularity, metrics, currency, lastDataTimestamp, false);
    }

    public static LineChartData convertDetailsLineChart(List<? extends MetricSeriesDataPoint> dataPoints,
            TimePeriod timePeriod, Granularity granularity, List<AggregationMetric> metrics, String currency,
            long lastDataTimestamp, boolean showAnomalies) {
        List<LineChartData.LineChartItem> lineChartItems = new ArrayList<>();
        if (dataPoints == null || dataPoints.size() <= 1) {
            // We need at least two points to display a chart.
            return new LineChartData(Collections.emptyList());
        }

        // The first and last points are taken as the ends of the date range, so the list is
        // expected in ascending date order; otherwise positions fall outside 0..1.
        long minTimestamp = dataPoints.get(0).getDate();
        long maxTimestamp = dataPoints.get(dataPoints.size() - 1).getDate();
        // Carries the previous point's label into the formatter on each pass; it is null for the
        // first point.
        String previousLabel = null;

        for (int i = 0; i < dataPoints.size(); i++) {
            MetricSeriesDataPoint point = dataPoints.get(i);
            Map<AggregationMetric, Number> dataMap = buildDataMap(point, metrics);
            Map<AggregationMetric, String> displayMap = buildDisplayValuesMap(point, metrics, currency);
            String pointLabel = GranularityFormatter.formatTimestamp(
                    granularity, timePeriod, i, point.getDate(), previousLabel
            );
            // Scales the date linearly into 0..1 across the series: with dates 0, 50 and 200 the
            // positions are 0, 0.25 and 1. Multiplying by 1f first forces float division instead
            // of long division, which would truncate every inner point to 0.
            float position = (point.getDate() - minTimestamp) * 1f / (maxTimestamp - minTimestamp);
            long dateInclusive = point.getDate();
            long dateExclusive = getEndRangeTimestamp(granularity, dataPoints, i, lastDataTimestamp);
            Set<AggregationMetric> anomalyMetrics = Collections.emptySet();
            // Anomaly metrics are read from the point only when requested; otherwise the immutable
            // empty set is kept.
            if (showAnomalies)
                anomalyMetrics = LineChartConversionExtensionsKt.toAnomalySet(point);
            LineChartData.LineChartItem lineChartItem = new LineChartData.LineChartItem(pointLabel, position, dateInclusive,
                    dateExclusive, dataMap, displayMap, anomalyMetrics);
            lineChartItems.add(lineChartItem);
            previousLabel = pointLabel;
        }
        return new LineChartData(lineChartItems);
    }

    /**
     * Lighter variant of the details converter. Labels use the default date format, items get no
     * display-value map and no anomalies, and too few points give null instead of an empty chart.
     */
    @Nullable
    public static LineChartData convertLineChart(List<? extends MetricSeriesDataPoint> dataPoints,
            Granularity granularity, List<AggregationMetric> metrics, long lastDataTimestamp) {
        List<LineChartData.LineChartItem> lineChartItems = new ArrayList<>();
        if (dataPoints == null || dataPoints.size() <= 1) {
            // We need at least two points to display a LineChartData.
            return null;
        }

        long minTimestamp = dataPoints.get(0).getDate();
        long maxTimestamp = dataPoints.get(dataPoints.size() - 1).getDate();

        for (int i = 0; i < dataPoints.size(); i++) {
            MetricSeriesDataPoint point = dataPoints.get(i);
            Map<AggregationMetric, Number> dataMap = buildDataMap(point, metrics);
            String pointLabel = FormatUtils.formatDateDefault(point.getDate());
            float position = (point.getDate() - minTimestamp) * 1f / (maxTimestamp - minTimestamp);
            long dateInclusive = point.getDate();
            long dateExclusive = getEndRangeTimestamp(granularity, dataPoints, i, lastDataTimestamp);
            LineChartData.LineChartItem lineChartItem = new LineChartData.LineChartItem(pointLabel, position, dateInclusive,
                    dateExclusive, dataMap, null, Collections.emptySet());
            lineChartItems.add(lineChartItem);
        }
        return new LineChartData(lineChartItems);
    }

    private static Map<AggregationMetric, Number> buildDataMap(MetricSeriesDataPoint point, List<AggregationMetric> metrics) {
        // LinkedHashMap keeps the metrics in the order of the given list; a metric listed twice
        // ends up as a single entry.
        Map<AggregationMetric, Number> dataMap = new LinkedHashMap<>();
        MetricValues values = point.getValues();
        for (AggregationMetric metric : metrics) {
            dataMap.put(metric, values.forMetric(metric));
        }
        return dataMap;
    }

    private static Map<AggregationMetric, String> buildDisplayValuesMap(MetricSeriesDataPoint point,
            List<AggregationMetric> metrics, String currency) {
        Map<AggregationMetric, String> dataMap = new LinkedHashMap<>();
        MetricValues values = point.getValues();
        for (AggregationMetric metric : metrics) {
            Number value = values.forMetric(metric);
            // Each raw value is turned into display text by MetricLabeler, which is given the
            // metric and the currency.
            String displayValue = MetricLabeler.Companion.getValueString(value, metric, currency);
            dataMap.put(metric, displayValue);
        }
        return dataMap;
    }

    /**
     * Returns the exclusive end of the bucket that starts at the point at index. Hourly and daily
     * buckets get DEFAULT_TIMESTAMP. For other granularities the next point's start is made
     * end-exclusive, and the last point, which has no next one, uses lastTimestamp instead; index
     * must be a valid position in dataPoints.
     */
    public static long getEndRangeTimestamp(Granularity granularity, List<? extends MetricSeriesDataPoint> dataPoints,
            int index, long lastTimestamp) {
        if (granularity == Granularity.HOURLY || granularity == Granularity.DAILY) {
            return DEFAULT_TIMESTAMP;
        }

        if (index != dataPoints.size() - 1) {
            MetricSeriesDataPoint nextPoint = dataPoints.get(index + 1);
            // The next point's date goes through TimePeriodUtils.toDateTime and back to millis
            // before TimeHelper.makeEndExclusive adjusts it.
            return TimeHelper.makeEndExclusive(TimePeriodUtils.toDateTime(nextPoint.getDate()).getMillis());
        } else {
            return TimeHelper.makeEndExclusive(lastTimestamp);
        }
    }

}
