package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isAfterOrEqual
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.WeekOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerWeekConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter) {

    /**
     * Week-to-date and last 7 days are always present, so the list has at least two entries.
     */
    fun createWeekViewModels(): List<DatePickerBaseViewModel> {
        // Inclusive minDateTime
        // IE This is the first moment that there is any data
        val minDateTime = timeHelper.minDateTime

        val weekViewModels = mutableListOf<DatePickerBaseViewModel>()

        val selectedTimeOption = datePickerSharedConverter.resolveTimeOption(TimePeriod.WEEK, timeHelper)

        // Weeks start with week-to-date
        weekViewModels.add(createViewModel(WeekOption.WEEK_TO_DATE, selectedTimeOption))

        // Last 7 days will always be an option
        weekViewModels.add(createViewModel(WeekOption.LAST_7_DAYS, selectedTimeOption))

        // Last 14 days only shows up if startOfToday minus the threshold is after or equal to the minDateTime
        val last14DaysDateTime = TimePeriodUtils.now().withTimeAtStartOfDay().minusDays(LAST_14_DAYS_THRESHOLD)
        // Inclusive boundary, unlike the strict isAfter in the day and month tabs: a minDateTime
        // exactly at midnight 8 days ago still shows this option.
        if (last14DaysDateTime.isAfterOrEqual(minDateTime)) {
            weekViewModels.add(createViewModel(WeekOption.LAST_14_DAYS, selectedTimeOption))
        }

        // Last 21 days only shows up if startOfToday minus the threshold is after or equal to the minDateTime
        val last21DaysDateTime = TimePeriodUtils.now().withTimeAtStartOfDay().minusDays(LAST_21_DAYS_THRESHOLD)
        // Needs data from midnight 15 days ago; any minDateTime meeting this also meets the 14-day
        // check, so this never appears without it.
        if (last21DaysDateTime.isAfterOrEqual(minDateTime)) {
            weekViewModels.add(createViewModel(WeekOption.LAST_21_DAYS, selectedTimeOption))
        }

        return weekViewModels
    }

    /**
     * Week entries pass 0 for start and end; the option code alone identifies the range.
     */
    private fun createViewModel(weekOption: WeekOption, selectedWeekOptionInt: Int): DatePickerBaseViewModel {
        val weekTitle = DatePickerConverter.formatWeek(weekOption.code)
        return datePickerSharedConverter.createViewModel(weekOption.title, weekTitle,
                TimePeriod.WEEK, weekOption.code, 0, 0, selectedWeekOptionInt)
    }

    companion object {
        private const val LAST_14_DAYS_THRESHOLD = 8
        private const val LAST_21_DAYS_THRESHOLD = 15
    }

}
