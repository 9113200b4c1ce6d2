/*
 * Holds the two helpers that the day, week, month and year converters share. One wraps its
 * arguments into a view model and marks it selected when its option code equals the selected code.
 * The other returns the helper's selected option only for the period being drawn, and -1
 * otherwise.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerSharedConverter @Inject constructor() {

    fun createViewModel(title: Int, description: String, timePeriod: TimePeriod, option: Int,
                        start: Long, end: Long, selectedOption: Int): DatePickerBaseViewModel {
        return DatePickerBaseViewModel(title, description, timePeriod, option, start, end, option == selectedOption)
    }

    fun resolveTimeOption(renderingTimePeriod: TimePeriod, timeHelper: TimeHelper): Int {
        if (timeHelper.selectedTimePeriod == renderingTimePeriod) {
            return timeHelper.selectedTimeOption
        }
        return -1
    }

}
