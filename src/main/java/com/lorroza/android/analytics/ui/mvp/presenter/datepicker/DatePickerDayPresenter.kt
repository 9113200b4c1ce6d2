/*
 * Presents the day tab of the date picker and keeps it in step with the shared time selection.
 * activate subscribes to the selection relay before the first render, so later selections from any
 * tab redraw it. Each onTimeSelected overload stores a DAY selection in TimeHelper and then
 * publishes the option on the relay, and that publication triggers the redraw.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerDayConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class DatePickerDayPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                 private val timeSelectionRelay: TimeSelectionRelay,
                                                 private val datePickerDayConverter: DatePickerDayConverter) :
        BasePresenter<DatePickerDayView>() {

    companion object {
        private val LOG = Logger(DatePickerDayPresenter::class.java)
    }

    override fun activate() {
        super.activate()

        addDisposable(timeSelectionRelay.relay.subscribe { render() })

        render()
    }

    private fun render() {
        // Unlike the other tabs, this view also receives timeHelper.minDateTime along with the day
        // models.
        doIfViewNotNull { view ->
            view.render(datePickerDayConverter.createDayViewModels(), timeHelper.minDateTime)
        }
    }

    /**
     * Overload with explicit Long start and end values, which are handed to TimeHelper unchanged.
     */
    fun onTimeSelected(dayOption: Int, start: Long, end: Long) {
        timeHelper.setTimeSelection(TimePeriod.DAY, dayOption, start, end)
        timeSelectionRelay.relay.accept(dayOption)
    }

    /**
     * Overload without bounds, so TimeHelper gets only the period and the option.
     */
    fun onTimeSelected(dayOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.DAY, dayOption)
        timeSelectionRelay.relay.accept(dayOption)
    }


}
