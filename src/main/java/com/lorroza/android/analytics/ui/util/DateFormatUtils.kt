/*
 * Builds short display labels for single dates and date ranges with Joda-Time formatters. It
 * leaves out the year when it matches the reference "now" date, and leaves out a repeated month
 * when a range stays within one month. formatRangedDate asks getRangedDateFormats for a start and
 * end formatter pair, renders each date through FormatUtils.formatDate and joins them with
 * RANGED_DATE_FORMAT. formatRangedYears and formatSingleDate pick their pattern inline. All
 * formatters are built once in the companion object and shared by every call.
 */
package com.lorroza.android.analytics.ui.util

import com.lorroza.android.analytics.extensions.isSameMonth
import com.lorroza.android.analytics.extensions.isSameYear
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateFormatUtils {
    companion object {
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("MMM d")
        private val DATE_FORMAT_WITH_YEAR: DateTimeFormatter = DateTimeFormat.forPattern("MMM d, yyyy")

        private val DATE_RANGED_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("MMM d")
        private val DATE_RANGED_FORMAT_WITHOUT_MONTH: DateTimeFormatter = DateTimeFormat.forPattern("d")
        private val DATE_RANGED_FORMAT_WITH_YEAR: DateTimeFormatter = DateTimeFormat.forPattern("MMM d, yyyy")
        private val DATE_RANGED_FORMAT_WITHOUT_MONTH_WITH_YEAR: DateTimeFormatter = DateTimeFormat.forPattern("d, yyyy")
        private val DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY: DateTimeFormatter = DateTimeFormat.forPattern("yyyy")

        /**
         * Joins start and end text with a spaced dash, so "Mar 3" and "10" become "Mar 3 - 10".
         */
        private var RANGED_DATE_FORMAT: String = "%s - %s"

        @JvmStatic
        fun formatRangedDate(startDate: DateTime, endDate: DateTime, nowDate: DateTime): String {
            val formats: Pair<DateTimeFormatter, DateTimeFormatter> = getRangedDateFormats(startDate, endDate, nowDate)
            val formattedStartDate: String = FormatUtils.formatDate(formats.first, startDate)
            val formattedEndDate: String = FormatUtils.formatDate(formats.second, endDate)

            return String.format(RANGED_DATE_FORMAT, formattedStartDate, formattedEndDate)
        }

        @JvmStatic
        fun formatRangedYears(startDate: DateTime,
                              endDate: DateTime): String {
            val formattedStartYear: String = FormatUtils.formatDate(DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY, startDate)
            val formattedEndYear: String = FormatUtils.formatDate(DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY, endDate)


            // When both dates fall in one year, a single year is shown instead of a "yyyy - yyyy"
            // range.
            return if (startDate.isSameYear(endDate)) {
                FormatUtils.formatDate(DATE_RANGED_FORMAT_WITHOUT_MONTH_WITHOUT_DAY, endDate)
            } else {
                String.format(RANGED_DATE_FORMAT, formattedStartYear, formattedEndYear)
            }
        }

        /**
         * Uses "MMM d" when startDate lies in nowDate's year and "MMM d, yyyy" otherwise.
         */
        fun formatSingleDate(startDate: DateTime, nowDate: DateTime): String {
            val format: DateTimeFormatter = if (startDate.isSameYear(nowDate)) DATE_FORMAT else DATE_FORMAT_WITH_YEAR

            return FormatUtils.formatDate(format, startDate)
        }

        /**
         * Chooses formatters by three tests in order: start and end in the same year, then start
         * in nowDate's year, then start and end in the same month. The start text only carries a
         * year when the years differ, since the end date's year covers both. For example, a range
         * inside one month of another year gets the pair "MMM d" and "d, yyyy", which reads like
         * "Mar 3 - 10, yyyy".
         */
        private fun getRangedDateFormats(startDate: DateTime,
                                         endDate: DateTime,
                                         nowDate: DateTime): Pair<DateTimeFormatter, DateTimeFormatter> {
            if (startDate.isSameYear(endDate)) {
                if (startDate.isSameYear(nowDate)) {
                    return if (startDate.isSameMonth(endDate)) {
                        Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITHOUT_MONTH)
                    } else {
                        Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT)
                    }
                } else {
                    return if (startDate.isSameMonth(endDate)) {
                        Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITHOUT_MONTH_WITH_YEAR)
                    } else {
                        Pair(DATE_RANGED_FORMAT, DATE_RANGED_FORMAT_WITH_YEAR)
                    }
                }
            } else {
                // If different years then we should always show dates with year.
                return Pair(DATE_RANGED_FORMAT_WITH_YEAR, DATE_RANGED_FORMAT_WITH_YEAR)
            }
        }
    }
}
