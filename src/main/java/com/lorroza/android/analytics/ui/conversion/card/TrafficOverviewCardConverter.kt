/*
 * Builds the traffic overview card model from a TrafficOverview. One line chart is built from the
 * whole series and shared by three subcards for visitors, visits and views. Each subcard pairs its
 * formatted total with an optional comparison. The cached settings decide whether an anomaly
 * footer appears; the footer counts the series points flagged as visit anomalies.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.LineChartData
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.traffic.TrafficPercentageChanges
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparison
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts [TrafficOverview] to [TrafficOverviewCardViewModel]
 */
@Singleton
class TrafficOverviewCardConverter @Inject constructor(
        private val stringResolver: StringResolver,
        private val settingsRepository: SettingsRepository
) :
        Converter<TrafficOverview, TrafficOverviewCardViewModel> {

    override fun convert(overview: TrafficOverview, timestamp: String?): TrafficOverviewCardViewModel {
        // The chart is built once from the series, granularity and card metric order, ending at
        // the range's end date. That same instance is handed to all three subcards.
        val lineChartData = LineChartConversionUtils.convertLineChart(
                overview.series,
                overview.granularity,
                MetricHelper.TRAFFIC_OVERVIEW_CARD_METRIC_ORDER,
                overview.dateRange.endDate)

        val visitorsCardModel = convertSubcardViewModel(overview, lineChartData, AggregationMetric.VISITORS)
        val visitsCardModel = convertSubcardViewModel(overview, lineChartData, AggregationMetric.VISITS)
        val viewsCardModel = convertSubcardViewModel(overview, lineChartData, AggregationMetric.VIEWS)

        // Only the cached settings are consulted. If no data is cached, the feature counts as
        // disabled and no footer is shown.
        val settings: AnalyticsSettings? = settingsRepository.getCached().data
        val hasAnomalies = settings?.hasFeature(AnalyticsFeature.ANOMALY_DETECTION) ?: false

        // Counts points whose visits anomaly is flagged, treating points with no anomaly info as
        // not anomalous. For example, flags true, null and false give 1.
        val anomalyDays = overview.series.count { point ->
            point.values.visitsAnomaly?.isAnomaly ?: false
        }

        // The count is passed twice, once to choose the plural form and once as the format
        // argument. The string is resolved even when the footer is then dropped.
        val anomalyDetectionFooter = stringResolver.getQuantityString(
                R.plurals.anomaly_detection_card_footer_text,
                anomalyDays,
                anomalyDays
        )

        // Only show footer if the feature is enabled and there are anomalies
        return TrafficOverviewCardViewModel(
                visitorsCardModel,
                visitsCardModel,
                viewsCardModel,
                if (hasAnomalies && anomalyDays > 0) anomalyDetectionFooter else null,
                timestamp)
    }

    /**
     * Consolidate LC data with the other values in a [SubcardViewModel]
     */
    private fun convertSubcardViewModel(
            dataModel: TrafficOverview,
            lineData: LineChartData,
            metric: AggregationMetric): SubcardViewModel {

        // Totals are read through the same forMetric lookup used for percentage changes, then
        // truncated to a Long before formatting, so 12.9 shows as 12.
        val metricVal = dataModel.totals.forMetric(metric)
        // When the overview has no comparison, the subcard gets null and shows no comparison.
        val comparisons =
                dataModel.comparison?.let { comparison ->
                    comparison.toComparisonViewModel(metric)
                }

        return SubcardViewModel(
                metric,
                MetricLabeler.getCardLabel(metric),
                lineData,
                FormatUtils.formatLongWithRules(metricVal.toLong()),
                comparisons
        )
    }

    /**
     * Maps the three traffic metrics to their fields. Any other AggregationMetric throws
     * IllegalArgumentException, so callers must stick to visitors, visits and views.
     */
    private fun TrafficPercentageChanges.forMetric(aggregationMetric: AggregationMetric): Float {
        return when (aggregationMetric) {
            AggregationMetric.VISITORS -> visitors
            AggregationMetric.VISITS -> visits
            AggregationMetric.VIEWS -> views
            else -> throw IllegalArgumentException("Unsupported metric type: $aggregationMetric")
        }
    }

    private fun TrafficComparison.toComparisonViewModel(
            aggregationMetric: AggregationMetric): SubcardViewModel.ComparisonViewModel {

        // The same percentage change feeds the absolute text, the positive flag and the has-change
        // flag. A drop therefore shows its absolute value, and only the positive flag carries its
        // direction. The label comes from the comparison type.
        return SubcardViewModel.ComparisonViewModel(
                FormatUtils.formatPercentageAbsolute(percentageChanges.forMetric(aggregationMetric)),
                getLabelForComparison(type),
                FormatUtils.isPositive(percentageChanges.forMetric(aggregationMetric)),
                FormatUtils.hasChange(percentageChanges.forMetric(aggregationMetric))
        )
    }
}
