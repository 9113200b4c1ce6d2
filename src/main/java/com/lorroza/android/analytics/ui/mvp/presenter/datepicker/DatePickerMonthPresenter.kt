/*
 * Presents the month tab of the date picker. activate registers a relay subscription that
 * re-renders on each published selection and then renders once, so the view is drawn at start and
 * again whenever any tab changes the selection. onTimeSelected writes a MONTH selection to
 * TimeHelper before it publishes the option, so the re-render triggered by the relay reads the
 * stored value.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerMonthConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class DatePickerMonthPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                   private val timeSelectionRelay: TimeSelectionRelay,
                                                   private val datePickerMonthConverter: DatePickerMonthConverter) :
        BasePresenter<DatePickerMonthView>() {

    companion object {
        private val LOG = Logger(DatePickerMonthPresenter::class.java)
    }

    override fun activate() {
        super.activate()

        addDisposable(timeSelectionRelay.relay.subscribe { render() })

        render()
    }

    private fun render() {
        // When no view is attached, a relay event causes no rendering.
        doIfViewNotNull { view ->
            view.render(datePickerMonthConverter.createMonthViewModels())
        }
    }

    fun onTimeSelected(monthOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.MONTH, monthOption)
        timeSelectionRelay.relay.accept(monthOption)
    }
}
