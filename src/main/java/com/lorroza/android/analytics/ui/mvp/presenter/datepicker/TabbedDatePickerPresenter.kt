package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.withTimeAtEndOfDay
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Holds the picker's local-time range and reports it back in UTC, with an exclusive end, through
 * onDatesSelected.
 */
class TabbedDatePickerPresenter @Inject constructor(val timeHelper: TimeHelper) {

    var view: TabbedDatePickerDialog? = null
        // When the view is set, initialize its pickers with the presenter's dates
        set(value) {
            field = value
            // Assigning a view loads it with the current dates at once. Assigning null clears the
            // view and skips this call.
            field?.initPickers(minDate, maxDate, startDate, endDate)
        }

    var startDate: DateTime
    var endDate: DateTime
    val minDate: DateTime
    val maxDate: DateTime

    private var isChangedProgrammatically = false

    init {
        val startDateUtc = timeHelper.startDate
        // -1 means no start date is stored, so the range starts at the beginning of today in local
        // time.
        startDate = if (startDateUtc == -1L) TimePeriodUtils.localNow().withTimeAtStartOfDay() else TimePeriodUtils.toLocalTime(startDateUtc)

        // the stored end date is exclusive, so step back 1 millisecond
        endDate = TimePeriodUtils.toLocalTime(timeHelper.endDate).minusMillis(1)
        minDate = TimePeriodUtils.utcTimeToLocalTime(timeHelper.minDateTime)
        // The start of tomorrow minus 1 ms is the last instant of today, so no future day can be
        // picked.
        maxDate = TimePeriodUtils.utcTimeToLocalTime(TimePeriodUtils.now().plusDays(1).withTimeAtStartOfDay()).minusMillis(1)
    }

    fun onStartDateSet(selectedStartDate: DateTime) {
        var startDate = selectedStartDate
        when {
            // User should not be able to select future date
            // Select the default which is today's date
            startDate.isAfterNow -> {
                startDate = TimePeriodUtils.localNow().withTimeAtStartOfDay()
                // Joda months run 1–12 but the picker takes a zero-based month, so March (3) is
                // passed as 2.
                view?.updateStartDatePickerDate(startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth)
            }
        // User should not be able to select date before minDate
        // Select the default which is minDate
            startDate.isBefore(minDate) -> {
                startDate = minDate
                view?.updateStartDatePickerDate(startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth)
            }
        // If start date is set after end date, the user selects the end date again
        // Set the flag so that it will continue to next tab
            startDate.isAfter(endDate) -> isChangedProgrammatically = true
        }

        this.startDate = startDate

        // The end date must be equal to or after the start date
        view?.setEndDatePickerMinDate(startDate)

        // Page 1 is the end-date tab.
        view?.setViewPagerPosition(1)
    }

    fun onEndDateSet(selectedEndDate: DateTime) {
        // The end date must be after or equal to start date
        // If user select date before start date
        // Set the default end date which is the start date
        var endDate = selectedEndDate.withTimeAtEndOfDay()
        when {
            selectedEndDate.isBefore(startDate) -> endDate = startDate.withTimeAtEndOfDay()
            selectedEndDate.isAfterNow -> {
                // User should not be able to select future date
                // If user selects future date, the default date which is today's date will be selected.
                endDate = TimePeriodUtils.localNow().withTimeAtEndOfDay()
            }
        }

        // if isChangedProgrammatically is set to true, continue to next tab. Else dismiss dialog and send data back
        this.endDate = endDate
        if (!isChangedProgrammatically) {
            view?.dismiss()
            // The end date which is sent back is exclusive (1 millisecond after the selected end)
            endDate = TimePeriodUtils.localToUtcTime(this.endDate).plusMillis(1)
            view?.let {
                val startDateUtc = TimePeriodUtils.localToUtcTime(startDate)
                it.onDatesSelected(startDateUtc, endDate)
            }
        } else {
            // This clears the flag so the next end-date choice closes the dialog and sends the
            // dates.
            isChangedProgrammatically = false
        }
    }

    fun onDateSet(viewPagerCurrPosition: Int) {
        if (viewPagerCurrPosition == 0) {
            // (it == 0): start date is selected. Continue to next tab.
            view?.setViewPagerPosition(1)
        } else {
            // (it == 1): end date is selected. Dismiss dialog and send data back
            val startDateUtc = TimePeriodUtils.localToUtcTime(startDate)
            // Same exclusive end as in onEndDateSet, so both paths report the same range.
            var endDateUtc = TimePeriodUtils.localToUtcTime(endDate).plusMillis(1)
            view?.onDatesSelected(startDateUtc, endDateUtc)
            view?.dismiss()
        }
    }

}
