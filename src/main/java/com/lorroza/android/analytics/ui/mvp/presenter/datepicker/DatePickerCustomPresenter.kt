/*
 * Presents the custom date-range tab of the date picker: it renders view models built by the
 * converter and stores a user-chosen start and end in the shared TimeHelper. activate subscribes
 * to the selection relay, so a selection published by any picker tab re-renders this view, and
 * then renders once straight away. onDatesSelected writes the selection first and publishes the
 * option code afterwards, so subscribers that read TimeHelper see the new range.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.CustomOption
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerCustomConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView
import com.lorroza.android.commons.util.Logger
import org.joda.time.DateTime
import javax.inject.Inject

class DatePickerCustomPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                    private val timeSelectionRelay: TimeSelectionRelay,
                                                    private val datePickerCustomConverter: DatePickerCustomConverter) :
        BasePresenter<DatePickerCustomView>() {

    companion object {
        private val LOG = Logger(DatePickerDayPresenter::class.java)
    }

    override fun activate() {
        super.activate()

        addDisposable(timeSelectionRelay.relay.subscribe { render() })

        render()
    }

    private fun render() {
        // Rendering is skipped while no view is attached; otherwise the converter builds fresh
        // models on each call.
        doIfViewNotNull { view ->
            view.render(datePickerCustomConverter.createCustomViewModels())
        }
    }

    fun onDatesSelected(start: DateTime, end: DateTime) {
        val option = CustomOption.CUSTOM.code
        // The Joda DateTime values are passed to TimeHelper as their millis values, tagged with
        // the CUSTOM period and option code.
        timeHelper.setTimeSelection(TimePeriod.CUSTOM, option, start.millis, end.millis)
        timeSelectionRelay.relay.accept(option)
        render()
    }

}
