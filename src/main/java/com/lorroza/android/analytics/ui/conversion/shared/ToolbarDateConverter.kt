/*
 * Builds the toolbar's date label from the time period and option currently selected in
 * TimeHelper. getDateString resolves a localized period label and joins it with a formatted date
 * through FORMAT, choosing the formatter by period. Custom day options and custom periods use
 * shortenedDateString instead, which formats the selected start and end timestamps directly.
 * Nothing is cached, so each call reflects the current TimeHelper state.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.model.datepicker.YearOption
import com.lorroza.android.analytics.ui.util.DateFormatUtils
import com.lorroza.android.analytics.ui.util.TimePeriodLabeler
import javax.inject.Inject

class ToolbarDateConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val stringResolver: StringResolver) {

    fun getDateString(): String {
        val selectedTimePeriod = timeHelper.selectedTimePeriod
        val selectedOption = timeHelper.selectedTimeOption
        // The label is resolved for every period, even in the branches that use
        // shortenedDateString and discard it.
        val timePeriodLabel = stringResolver.getString(
                TimePeriodLabeler.getLabelForTimePeriod(selectedTimePeriod, selectedOption))
        // Any period not listed below falls to the else branch, which formats TimeHelper's start
        // and end dates.
        return when (selectedTimePeriod) {
            // A CUSTOM day option skips the period label and shows only the selected date through
            // shortenedDateString.
            TimePeriod.DAY ->
                if (DayOption.fromCode(selectedOption) == DayOption.CUSTOM)
                    shortenedDateString
                else
                    String.format(FORMAT,
                            timePeriodLabel,
                            DatePickerConverter.formatDay(selectedOption, timeHelper.getStartDate()))
            TimePeriod.WEEK -> String.format(FORMAT, timePeriodLabel, DatePickerConverter.formatWeek(selectedOption))
            TimePeriod.MONTH -> String.format(FORMAT, timePeriodLabel, DatePickerConverter.formatMonth(selectedOption))
            // For ALL_TIME the range runs from TimeHelper's minimum date up to now, while other
            // year options format the option alone.
            TimePeriod.YEAR ->
                if (YearOption.fromCode(selectedOption) == YearOption.ALL_TIME)
                    String.format(FORMAT,
                            timePeriodLabel,
                            DatePickerConverter.formatYearRange(TimePeriodUtils.toDateTime(timeHelper.getMinDate()), TimePeriodUtils.now()))
                else
                    String.format(FORMAT,
                            timePeriodLabel, DatePickerConverter.formatYear(selectedOption))
            TimePeriod.CUSTOM -> shortenedDateString
            else -> String.format(FORMAT,
                    timePeriodLabel,
                    DatePickerConverter.formatDefault(timeHelper.getStartDate(),
                                    timeHelper.getEndDate()))
        }
    }

    val shortenedDateString: String get() {
        val startDate = TimePeriodUtils.toDateTime(timeHelper.selectedStartLong)

        // need to make end date exclusive when formatting (only end date)
        val endDate = TimePeriodUtils.toDateTime(TimeHelper.makeEndExclusive(
                timeHelper.selectedEndLong))

        // A DAY period, or a range whose start and adjusted end fall on the same day, shows a
        // single date, and any other range is formatted relative to now.
        return if (timeHelper.selectedTimePeriod == TimePeriod.DAY || startDate.isSameDay(endDate))
            DatePickerConverter.formatCustom(startDate)
        else
            DateFormatUtils.formatRangedDate(startDate, endDate, TimePeriodUtils.now())
    }

    companion object {
        /**
         * Gives the period label followed by the formatted date in parentheses, for example "Label
         * (date)".
         */
        private const val FORMAT = "%s (%s)"
    }

}
