/*
 * Presents the week tab of the date picker, drawing view models from the converter and writing
 * WEEK selections to TimeHelper. Unlike the other tabs, activate renders first and subscribes
 * afterwards, so the initial draw comes before the subscription exists, and each later relay event
 * redraws. onTimeSelected stores the selection before it publishes the option, so the redraw it
 * causes sees the new value.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerWeekConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class DatePickerWeekPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                  private val timeSelectionRelay: TimeSelectionRelay,
                                                  private val datePickerWeekConverter: DatePickerWeekConverter) :
        BasePresenter<DatePickerWeekView>() {

    companion object {
        private val LOG = Logger(DatePickerWeekPresenter::class.java)
    }

    override fun activate() {
        super.activate()

        render()

        addDisposable(timeSelectionRelay.relay.subscribe { render() })
    }

    private fun render() {
        // Skipped while no view is attached.
        doIfViewNotNull { view ->
            view.render(datePickerWeekConverter.createWeekViewModels())
        }
    }

    fun onTimeSelected(weekOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.WEEK, weekOption)
        timeSelectionRelay.relay.accept(weekOption)
    }
}
