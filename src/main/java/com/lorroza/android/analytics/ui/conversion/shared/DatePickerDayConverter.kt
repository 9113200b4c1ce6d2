/*
 * Builds the day-period rows of a date picker as view models. Today is always first, and Yesterday
 * and a custom-date row are added only when yesterday lies after the earliest data date. The
 * shared converter decides whether the day period is the one currently selected and builds each
 * row, so the row whose code matches the selected option is flagged. The helper's start and end
 * dates travel with every row only while a day option is selected; otherwise each row gets the -1
 * markers.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerDayConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter,
    private val stringResolver: StringResolver) {

    fun createDayViewModels(): List<DatePickerBaseViewModel> {
        val minDateTime = TimePeriodUtils.toDateTime(timeHelper.minDate)
        val selectedTimeOption = datePickerSharedConverter.resolveTimeOption(TimePeriod.DAY, timeHelper)

        // Start and end dates only apply when the day period is the selected one
        var startDate = -1L
        var endDate = -1L
        // resolveTimeOption gives -1 when another period is selected, so in that case no day row
        // carries the helper's date range.
        if (selectedTimeOption != -1) {
            startDate = timeHelper.startDate
            endDate = timeHelper.endDate
        }
        // The view model uses an exclusive endDate, whereas
        // a lot of other places have inclusive endDate values.
        val exclusiveEndDate = TimeHelper.makeEndExclusive(endDate)

        val dayViewModels = mutableListOf<DatePickerBaseViewModel>()
        val todayTitle = DatePickerConverter.formatDay(DayOption.TODAY.code, startDate)
        dayViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_today, todayTitle,
                TimePeriod.DAY, DayOption.TODAY.code,
                startDate, exclusiveEndDate, selectedTimeOption))

        // This is a strict after-check, so if data began less than a day before now, only Today is
        // listed and the custom row is hidden too.
        if (TimePeriodUtils.now().minusDays(1).isAfter(minDateTime)) {
            val yesterdayTitle = DatePickerConverter.formatDay(DayOption.YESTERDAY.code, startDate)
            dayViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_yesterday, yesterdayTitle,
                    TimePeriod.DAY, DayOption.YESTERDAY.code, startDate, exclusiveEndDate, selectedTimeOption))

            var selectCustomTitle: String = stringResolver.getString(R.string.date_picker_select_custom_date)
            // The custom row shows the chosen start date only while it is the selected option;
            // otherwise it keeps the prompt text.
            if (selectedTimeOption == DayOption.CUSTOM.code) {
                selectCustomTitle = DatePickerConverter.formatDay(DayOption.CUSTOM.code, startDate)
            }
            dayViewModels.add(datePickerSharedConverter.createViewModel(R.string.date_picker_custom_date, selectCustomTitle,
                    TimePeriod.DAY, DayOption.CUSTOM.code, startDate, exclusiveEndDate, selectedTimeOption))
        }

        return dayViewModels
    }

}
