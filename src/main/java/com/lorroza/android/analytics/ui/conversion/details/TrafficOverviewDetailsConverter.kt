/*
 * Turns a TrafficOverview into the traffic details screen model. It builds a line chart for the
 * selected period and, when the overview carries a comparison, a second chart, a legend date range
 * and a per-metric map of percentage changes. The tab metrics, chart data and anomaly cards are
 * combined into one view model. Anomaly cards come only from the visits series, and only when the
 * cached settings grant the anomaly detection feature. Without a comparison, the comparison chart
 * is empty, the changes map and legend are null, and the model's comparison-absent flag is true.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameYear
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricValues
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter
import com.lorroza.android.analytics.ui.conversion.shared.getTabMetrics
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TitleAnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Singleton
class TrafficOverviewDetailsConverter @Inject constructor(private val timeHelper: TimeHelper,
                                                          private val metricHelper: MetricHelper,
                                                          private val settingsRepository: SettingsRepository) : Converter<TrafficOverview, TrafficOverviewDetailsViewModel> {

    /**
     * This is read again from the cached settings on each access and falls back to false when the
     * settings are missing, whereas convert force-unwraps them.
     */
    private val eligibleForAnomalyDetection: Boolean
        get() = settingsRepository.cached.data?.hasFeature(AnalyticsFeature.ANOMALY_DETECTION) ?: false

    override fun convert(overview: TrafficOverview, timestamp: String?): TrafficOverviewDetailsViewModel {
        val metric = metricHelper.trafficMetric
        // Throws if the settings have not been cached; every use in convert after this point
        // relies on them.
        val settings = settingsRepository.cached.data!!
        val granularity = overview.granularity
        val series = overview.series
        val timePeriod = timeHelper.selectedTimePeriod
        val order = MetricHelper.TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER
        val lineChartData = LineChartConversionUtils.convertDetailsLineChart(
            series,
            timePeriod,
            granularity,
            order,
            settings.storeCurrency,
            timeHelper.selectedEndLong,
            eligibleForAnomalyDetection
        )

        // This is null when there is no comparison, and that null is passed on to both the
        // comparison model and getTabMetrics.
        val type = overview.comparison?.type

        // The comparison chart ends at the comparison's own end date instead of selectedEndLong
        // and passes no anomaly flag; the empty fallback keeps getLineChartData supplied with
        // non-null data.
        val comparisonLineChartData = overview.comparison?.let {
            LineChartConversionUtils.convertDetailsLineChart(
                it.series,
                timeHelper.selectedTimePeriod,
                granularity,
                order,
                settings.storeCurrency,
                it.endDate
            )
        } ?: LineChartData(emptyList())

        val changesMap = overview.comparison?.let { buildChangesMap(it) }

        // This gives the legend text for the comparison range; currentPeriod below formats the
        // selected range the same way.
        val comparison = overview.comparison?.let { LineChartLegendFormatter.formatLegendDate(timeHelper.selectedTimePeriod, it.startDate, it.endDate) }

        val sortedComparisons = overview.validComparisons.sorted()
        val selectedDate = overview.dateRange
        val currentPeriod = LineChartLegendFormatter.formatLegendDate(timeHelper.selectedTimePeriod, selectedDate.startDate, selectedDate.endDate)
        val model = ComparisonViewModel(currentPeriod, comparison, sortedComparisons, type)
        val metrics = getTabMetrics(
            overview.totals as MetricValues,
            metric,
            order,
            settings,
            type,
            changesMap
        )
        // The anomaly view model is built from the raw series here, separately from the anomaly
        // flag already passed into the chart conversion above.
        val data = LineChartConversionUtils.getLineChartData(
            settings,
            overview.granularity,
            overview.dateRange.endDate,
            lineChartData,
            comparisonLineChartData,
            metric,
            getAnomalyViewModel(overview.series, metric)
        )

        val titleRes = LineChartTitleFormatter.getChartTitleRes(metric, granularity)

        return TrafficOverviewDetailsViewModel(
            metrics,
            data,
            overview.comparison == null,
            titleRes,
            overview.validGranularities.sorted(),
            granularity,
            model,
            timestamp)
    }

    /**
     * With the feature on and the metric VISITS, three anomalous points produce four items: one
     * title card counting 3, then the three cards. A single anomalous point yields just its card.
     * Any other metric yields an empty list.
     */
    private fun getAnomalyViewModel(series: List<TrafficOverviewMetricSeriesDataPoint>, metric: AggregationMetric): AnomalyViewModel {
        val models = when {
            // The else branch gives null, which the trailing elvis turns into an empty list;
            // filterNotNull drops points that are not anomalies.
            eligibleForAnomalyDetection && metric == AggregationMetric.VISITS -> series.asSequence()
                .map(::toAnomalyCardViewModel)
                .filterNotNull()
                .toList()
            else -> null
        } ?: listOf()

        val anomalies = when {
            models.size > 1 -> listOf(TitleAnomalyCardViewModel(models.size, R.plurals.anomaly_detection_line_chart_title_card_title)) + models
            else -> models
        }
        return AnomalyViewModel(anomalies)
    }

    /**
     * Returns null unless the point's visits anomaly data exists and flags an anomaly; anomalous
     * points become a spike or drop card with the visits, a formatted date and the raw point date.
     */
    private fun toAnomalyCardViewModel(point: TrafficOverviewMetricSeriesDataPoint): AnomalyCardViewModel? {
        val visitsAnomaly = point.values.visitsAnomaly
        // A point is an anomaly only if its anomaly data is present and reports isAnomaly.
        val isAnomaly = visitsAnomaly != null && visitsAnomaly.isAnomaly
        return if (isAnomaly) {
            val isPositiveAnomaly = isPositiveAnomaly(point.values)
            val title = if (isPositiveAnomaly) R.string.traffic_alerts_traffic_spike else R.string.traffic_alerts_traffic_drop
            val dateTime = TimePeriodUtils.toDateTime(point.date)
            val visits = point.values.visits
            val date = getFormattedDateText(dateTime)
            AnomalyCardViewModel(
                title,
                R.plurals.anomaly_detection_line_chart_card_description,
                visits,
                date,
                isPositiveAnomaly,
                point.date)
        } else {
            null
        }
    }

    /**
     * The year is shown only when the date falls in a different calendar year from now.
     */
    private fun getFormattedDateText(date: DateTime): String {
        val now = TimePeriodUtils.now()
        val formatter = if (date.isSameYear(now)) ANOMALY_CARD_DATE_FORMAT else ANOMALY_CARD_DATE_FORMAT_DIFFERENT_YEAR
        return FormatUtils.formatDate(formatter, date)
    }

    private fun isPositiveAnomaly(values: TrafficOverviewMetricValues): Boolean {
        // Elvis binds tighter than the comparison, so this compares visits with upperBound, or
        // with 0 when the bound is missing. For example, visits 120 against a bound of 100 is a
        // spike, while 100 against 100 counts as a drop.
        return values.visits > values.visitsAnomaly?.upperBound ?: 0
    }

    /**
     * Extracts the metric changes map from TrafficComparison object.
     */
    private fun buildChangesMap(comparison: TrafficComparison): Map<AggregationMetric, Float> {
        // Only VIEWS, VISITS and VISITORS get entries, so a lookup for any other metric returns
        // null.
        val changesMap = HashMap<AggregationMetric, Float>()
        changesMap[AggregationMetric.VIEWS] = comparison.percentageChanges.views
        changesMap[AggregationMetric.VISITS] = comparison.percentageChanges.visits
        changesMap[AggregationMetric.VISITORS] = comparison.percentageChanges.visitors
        return changesMap
    }

    companion object {
        /**
         * Joda formatters are immutable and thread-safe, so these shared instances can serve every
         * call of the singleton.
         */
        private val ANOMALY_CARD_DATE_FORMAT = DateTimeFormat.forPattern("EEE, MMM d")
        private val ANOMALY_CARD_DATE_FORMAT_DIFFERENT_YEAR = DateTimeFormat.forPattern("EEE, MMM d, yyyy")
    }
}
