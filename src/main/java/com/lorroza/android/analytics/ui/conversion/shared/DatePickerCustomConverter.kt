/*
 * Builds the custom date range view model from the time helper's stored start and end dates and
 * the resolved time option.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.CustomOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerCustomViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerCustomConverter @Inject constructor(private val timeHelper: TimeHelper, private val datePickerSharedConverter: DatePickerSharedConverter, private val stringResolver: StringResolver) {

    fun createCustomViewModels(): DatePickerCustomViewModel {
        val timeOption = datePickerSharedConverter.resolveTimeOption(TimePeriod.CUSTOM, timeHelper)
        val startDate = timeHelper.startDate
        val endDate = timeHelper.endDate

        // Both texts default to the select-date prompt until a date can be formatted.
        var startDateText = stringResolver.getString(R.string.date_picker_select_custom_date)
        var endDateText = startDateText
        // -1L marks an unset date; the start error shows unless the option is CUSTOM and a start
        // date is set.
        val showStartError = timeOption != CustomOption.CUSTOM.code || startDate == -1L

        if (timeOption == CustomOption.CUSTOM.code && startDate != -1L) {
            startDateText = DatePickerConverter.formatCustom(startDate)
        }

        // An end date alone still shows the prompt, since a set start is also required; the end
        // goes through makeEndExclusive before formatting.
        if (timeOption == CustomOption.CUSTOM.code && startDate != -1L && endDate != -1L) {
            endDateText = DatePickerConverter.formatCustom(TimeHelper.makeEndExclusive(endDate))
        }

        return DatePickerCustomViewModel(startDateText, endDateText, showStartError)
    }

}
