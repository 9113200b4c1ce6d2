/*
 * Formats the date range shown in a line chart legend from start and end timestamps. A single day
 * prints only the start date with weekday and year. Every other period prints both ends with their
 * years, after the end is passed through makeEndExclusive.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.model.TimePeriod
import org.joda.time.format.DateTimeFormat

class LineChartLegendFormatter {

    /**
     * The formatters are held in the companion, so each pattern is built once and shared by every
     * call.
     */
    companion object {
        private val DAY_FORMAT = DateTimeFormat.forPattern("EEE, MMM d, yyyy")
        private val YEAR_FORMAT = DateTimeFormat.forPattern("yyyy")
        private val CUSTOM_FORMAT = DateTimeFormat.forPattern("EEE, MMM d")

        fun formatLegendDate(timePeriod: TimePeriod, start: Long, end: Long): String {
            val startDateTime = TimePeriodUtils.toDateTime(start)
            // The end goes through makeEndExclusive before the same-day check. It is that adjusted
            // end that must fall on the start's day for a custom range to be shown as a single
            // day.
            val endDateTime = TimeHelper.makeEndExclusive(TimePeriodUtils.toDateTime(end))

            // Custom start/end may be the same day. In that case, use the DAY format.
            val finalTimePeriod =
                if (timePeriod == TimePeriod.CUSTOM && startDateTime.isSameDay(endDateTime)) {
                    TimePeriod.DAY
                } else {
                    timePeriod
                }

            return when (finalTimePeriod) {
                TimePeriod.DAY -> FormatUtils.formatDate(DAY_FORMAT, start)
                TimePeriod.WEEK,
                TimePeriod.MONTH,
                TimePeriod.YEAR,
                TimePeriod.CUSTOM -> formatCustom(start, TimeHelper.makeEndExclusive(end))
            }
        }

        private fun formatCustom(start: Long, end: Long): String {
            val startDay = FormatUtils.formatDate(CUSTOM_FORMAT, start)
            val startYear = FormatUtils.formatDate(YEAR_FORMAT, start)
            val endDay = FormatUtils.formatDate(CUSTOM_FORMAT, end)
            val endYear = FormatUtils.formatDate(YEAR_FORMAT, end)
            // The year is printed for both ends even when they match, giving weekday, month day,
            // year - weekday, month day, year.
            return "%s, %s - %s, %s".format(startDay, startYear, endDay, endYear)
        }
    }

}
