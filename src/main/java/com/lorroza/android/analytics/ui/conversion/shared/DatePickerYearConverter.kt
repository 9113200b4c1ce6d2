/*
 * Builds the year-period rows of a date picker. Year-to-date is always listed, followed by last
 * year, two years ago and three years ago. Each of those three is added only if that calendar year
 * is not earlier than the year of the earliest data date. Every row gets 0 for its start and end.
 * A row is marked selected by the shared converter when the year period and its option are the
 * selected ones.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.YearOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerYearConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter) {

    fun createYearViewModels(): List<DatePickerBaseViewModel> {
        val minDateTime = TimePeriodUtils.toDateTime(timeHelper.minDate)

        val yearViewModels = mutableListOf<DatePickerBaseViewModel>()

        val selectedTimeOption = datePickerSharedConverter.resolveTimeOption(TimePeriod.YEAR, timeHelper)

        // Years start with year-to-date
        yearViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_year_to_date,
                DatePickerConverter.formatYear(YearOption.YEAR_TO_DATE.code), TimePeriod.YEAR,
                YearOption.YEAR_TO_DATE.code, 0, 0, selectedTimeOption))


        // The comparison is by calendar year only, so last year is listed even when data began
        // late in that year. For example, if the earliest data is in the previous year, going 1, 2
        // and 3 years back gives years that are equal, one lower and two lower than it, so only
        // the last-year row is added.
        if (TimePeriodUtils.now().minusYears(1).year >= minDateTime.year) {
            yearViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_last_year,
                    DatePickerConverter.formatYear(YearOption.LAST_YEAR.code), TimePeriod.YEAR,
                    YearOption.LAST_YEAR.code, 0, 0, selectedTimeOption))
        }

        if (TimePeriodUtils.now().minusYears(2).year >= minDateTime.year) {
            yearViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_two_years_ago,
                    DatePickerConverter.formatYear(YearOption.TWO_YEARS_AGO.code), TimePeriod.YEAR,
                    YearOption.TWO_YEARS_AGO.code, 0, 0, selectedTimeOption))
        }

        if (TimePeriodUtils.now().minusYears(3).year >= minDateTime.year) {
            yearViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_three_years_ago,
                    DatePickerConverter.formatYear(YearOption.THREE_YEARS_AGO.code), TimePeriod.YEAR,
                    YearOption.THREE_YEARS_AGO.code, 0, 0, selectedTimeOption))
        }

        return yearViewModels
    }

}
