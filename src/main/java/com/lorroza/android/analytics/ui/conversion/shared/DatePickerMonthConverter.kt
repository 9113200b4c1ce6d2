package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.MonthOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerMonthConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter) {

    /**
     * Order is month-to-date, last month, last 30 days, last 60 days; at least two entries are
     * always returned.
     */
    fun createMonthViewModels(): List<DatePickerBaseViewModel> {
        // minDateTime is inclusive
        // IE This is the first moment that there is any data
        val minDateTime = timeHelper.minDateTime

        val monthViewModels = mutableListOf<DatePickerBaseViewModel>()

        // Yields -1 unless MONTH is the selected period.
        val selectedTimeOption = datePickerSharedConverter.resolveTimeOption(TimePeriod.MONTH, timeHelper)

        // Months start with month-to-date
        monthViewModels.add(createViewModel(MonthOption.MONTH_TO_DATE, selectedTimeOption))

        // If one month ago is after the first day of data, then the min date covers the previous month
        if (TimePeriodUtils.now().minusMonths(1).isAfter(minDateTime)) {
            monthViewModels.add(createViewModel(MonthOption.LAST_MONTH, selectedTimeOption))
        }

        // Last 30 days is always added
        monthViewModels.add(createViewModel(MonthOption.LAST_THIRTY_DAYS, selectedTimeOption))

        // Last 60 days only shows up if now minus the threshold is after the minimum date
        if (TimePeriodUtils.now().minusDays(LAST_60_DAYS_THRESHOLD).isAfter(minDateTime)) {
            monthViewModels.add(createViewModel(MonthOption.LAST_SIXTY_DAYS, selectedTimeOption))
        }

        return monthViewModels
    }

    /**
     * Month entries pass 0 for start and end; the option code alone identifies the range.
     */
    private fun createViewModel(monthOption: MonthOption, selectedMonthOptionInt: Int): DatePickerBaseViewModel {
        val monthTitle = DatePickerConverter.formatMonth(monthOption.code)
        return datePickerSharedConverter.createViewModel(monthOption.title, monthTitle,
                TimePeriod.MONTH, monthOption.code, 0, 0, selectedMonthOptionInt)
    }

    companion object {
        /**
         * Last 60 days appears once minDateTime is strictly before now minus 30 days; data from 31
         * days ago qualifies.
         */
        private const val LAST_60_DAYS_THRESHOLD = 30
    }

}
