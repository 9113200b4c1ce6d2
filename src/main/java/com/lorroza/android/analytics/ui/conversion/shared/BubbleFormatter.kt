/*
 * Formats the date shown in a line chart bubble from an item's timestamps, picking a pattern by
 * granularity. Hourly items show weekday, date, year and hour, and daily items show the full date.
 * Any other granularity shows a start-to-end range built from the item's end timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.LineChartData
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class BubbleFormatter @Inject constructor() {

    fun formatBubbleDate(granularity: Granularity, lineChartItem: LineChartData.LineChartItem): String {
        val dateTime = TimePeriodUtils.toDateTime(lineChartItem.timestamp)
        if (granularity === Granularity.HOURLY) {
            return FormatUtils.formatDate(BUBBLE_DATE_FORMAT_WITH_HOUR, dateTime)
        } else if (granularity === Granularity.DAILY) {
            return FormatUtils.formatDate(BUBBLE_DATE_FORMAT, dateTime)
        } else {
            // Every granularity other than HOURLY and DAILY lands here, so such items need
            // endRangeTimestamp.
            return formatBubbleRangedDate(lineChartItem)
        }
    }

    private fun formatBubbleRangedDate(lineChartItem: LineChartData.LineChartItem): String {
        val startDate = TimePeriodUtils.toDateTime(lineChartItem.timestamp)
        val endDate = TimePeriodUtils.toDateTime(lineChartItem.endRangeTimestamp)
        val endDateString = FormatUtils.formatDate(BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR, endDate)
        var startDateString: String
        // The start date drops its year only when both ends fall in the same year, giving weekday,
        // month and day followed by the end's full date with year; across a year boundary both
        // sides carry the year.
        if (startDate.year == endDate.year) {
            startDateString = FormatUtils.formatDate(BUBBLE_DATE_RANGED_FORMAT, startDate)
        } else {
            startDateString = FormatUtils.formatDate(BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR, startDate)
        }
        return String.format(RANGED_DATE_FORMAT, startDateString, endDateString)
    }

    companion object {

        private val BUBBLE_DATE_FORMAT_WITH_HOUR = DateTimeFormat.forPattern("EEE, MMM d, yyyy ha")
        private val BUBBLE_DATE_FORMAT = DateTimeFormat.forPattern("EEE, MMM d, yyyy")
        private val BUBBLE_DATE_RANGED_FORMAT = DateTimeFormat.forPattern("EEE, MMM d")
        private val BUBBLE_DATE_RANGED_FORMAT_WITH_YEAR = DateTimeFormat.forPattern("EEE, MMM d, yyyy")
        private val RANGED_DATE_FORMAT = "%s - %s"
    }
}
