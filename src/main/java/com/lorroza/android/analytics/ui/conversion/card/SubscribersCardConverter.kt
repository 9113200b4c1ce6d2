/*
 * Builds the subscribers summary card from a SubscribersOverview. convert picks the last series
 * point that starts before the selected period end and formats its subscriber count. When a
 * comparison with a subscriber change exists, it also adds a percentage change with a comparison
 * label. The date label comes from that point's start and the end of its range, formatted as one
 * day or a range depending on granularity. A flag notes whether every point has zero subscribers,
 * and TimeHelper supplies both the selected period and its end.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isPositive
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.subscribers.SubscribersComparison
import com.lorroza.android.analytics.model.subscribers.SubscribersMetricSeriesDataPoint
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.conversion.shared.getEndDate
import com.lorroza.android.analytics.ui.conversion.shared.getLabelForComparison
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel
import com.lorroza.android.analytics.ui.util.DateFormatUtils

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Singleton
class SubscribersCardConverter @Inject constructor(
    val timeHelper: TimeHelper
) : Converter<SubscribersOverview, SubscribersCardViewModel> {

    private val DATE_FORMAT = DateTimeFormat.forPattern("MMM d")
    private val DATE_FORMAT_WITH_YEAR = DateTimeFormat.forPattern("MMM d, yyyy")
    private val DATE_RANGED_FORMAT = DateTimeFormat.forPattern("MMM d")
    private val DATE_RANGED_FORMAT_WITHOUT_MONTH = DateTimeFormat.forPattern("d")
    private val DATE_RANGED_FORMAT_WITH_YEAR = DateTimeFormat.forPattern("MMM d, yyyy")
    private val DATE_RANGED_FORMAT_WITHOUT_MONTH_WITH_YEAR = DateTimeFormat.forPattern("d, yyyy")
    private val RANGED_DATE_FORMAT = "%s - %s"

    override fun convert(
        data: SubscribersOverview,
        timestamp: String?
    ): SubscribersCardViewModel {
        // This throws NoSuchElementException when no point starts before the selected end, which
        // includes an empty series. The index is needed later to work out where the point's range
        // ends.
        val (dataPoint, dataPointIndex) = getDataPointAndPosition(data)
        val subscriberCount = FormatUtils.formatLongWithRules(dataPoint.values.subscribers.toLong())

        var percentageChangeViewModel: SubscribersCardViewModel.PercentageChangeViewModel? = null
        // The change view model stays null unless both a comparison and its subscriber change are
        // present, so the card receives null otherwise.
        data.comparison?.let { comparison ->
            comparison.percentageChanges?.subscribers?.let {
                val percentageChange: Float = determinePercentageChange(data, comparison)
                val comparisonLabel = getLabelForComparison(comparison.type)
                percentageChangeViewModel = SubscribersCardViewModel.PercentageChangeViewModel(
                    FormatUtils.formatPercentageAbsolute(percentageChange),
                    comparisonLabel,
                    percentageChange.isPositive()
                )
            }
        }

        val dateLabel = formatDate(
            granularity = data.granularity,
            startDateMillis = dataPoint.date,
            metricSeriesDataPoints = data.series,
            position = dataPointIndex,
            fullRangeEndTimestamp = getEndDate(data.dateRange.endDate)
        )

        // This is checked over the whole series, not just the chosen point, so a single non-zero
        // point anywhere makes it false.
        val allDataPointsAreZero = data.series.all {
            it.values.forMetric(AggregationMetric.SUBSCRIBERS) == 0
        }

        return SubscribersCardViewModel(
            subscriberCount,
            percentageChangeViewModel,
            dateLabel,
            allDataPointsAreZero,
            timestamp
        )
    }

    /**
     * For a single-day period where both the current and previous overview hold three data points,
     * compares the middle data points; otherwise uses the reported subscriber percentage change.
     */
    private fun determinePercentageChange(
        data: SubscribersOverview,
        comparison: SubscribersComparison
    ) = if (timeHelper.selectedTimePeriod == TimePeriod.DAY && data.series.size == 3 &&
        comparison.previousOverview.series.size == 3
    ) {
        // Example: 120 subscribers in the current middle point against 100 in the previous middle
        // point are passed as 120f and 100f.
        PercentageUtil.calculatePercentageChange(
            data.series[1].values.subscribers.toFloat(),
            comparison.previousOverview.series[1].values.subscribers.toFloat()
        )
    } else {
        comparison.percentageChanges.subscribers
    }

    private fun getDataPointAndPosition(data: SubscribersOverview): Pair<SubscribersMetricSeriesDataPoint, Int> {
        // Starting the iterator at size walks the series from the last point backwards, so the
        // most recent qualifying point wins.
        val iterator = data.series.listIterator(data.series.size)
        var dataPoint: SubscribersMetricSeriesDataPoint
        while (iterator.hasPrevious()) {
            dataPoint = iterator.previous()
            // Strict less-than excludes a point whose start equals the selected end. Example: with
            // points at day 1, 2 and 3 and the end at day 3, the day 2 point at index 1 is
            // returned.
            if (dataPoint.date < timeHelper.getSelectedEndLong()) {
                val dataPointIndex = data.series.indexOf(dataPoint)
                return Pair(dataPoint, dataPointIndex)
            }
        }
        throw NoSuchElementException("List contains no element matching the predicate.")
    }

    private fun formatDate(
        granularity: Granularity,
        startDateMillis: Long,
        metricSeriesDataPoints: List<SubscribersMetricSeriesDataPoint>,
        position: Int,
        fullRangeEndTimestamp: Long
    ): String {
        // LineChartConversionUtils works out the range end from the granularity, the series, the
        // chosen position and the overview's range end.
        val endDateMillis = LineChartConversionUtils.getEndRangeTimestamp(
            granularity,
            metricSeriesDataPoints,
            position,
            fullRangeEndTimestamp
        )

        return formatDate(
            startDate = TimePeriodUtils.toDateTime(startDateMillis),
            endDate = TimePeriodUtils.toDateTime(endDateMillis),
            nowDate = TimePeriodUtils.now(),
            granularity = granularity
        )
    }

    /**
     * nowDate is taken as an argument instead of reading the clock, so the output depends only on
     * the inputs. DAILY formats the start alone and ignores endDate; every other granularity
     * formats start and end as a range.
     */
    internal fun formatDate(
        startDate: DateTime,
        endDate: DateTime,
        nowDate: DateTime,
        granularity: Granularity
    ): String {
        return when (granularity) {
            Granularity.DAILY -> DateFormatUtils.formatSingleDate(startDate, nowDate)
            else -> DateFormatUtils.formatRangedDate(startDate, endDate, nowDate)
        }
    }
}
