/*
 * Presents the year tab of the date picker. activate subscribes to the selection relay and then
 * renders once, so the view shows the current state at once and redraws after any tab publishes a
 * selection. onTimeSelected records a YEAR selection in TimeHelper and then publishes the same
 * option, so the redraw reads the updated selection.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.conversion.shared.DatePickerYearConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class DatePickerYearPresenter @Inject constructor(private val timeHelper: TimeHelper,
                                                  private val timeSelectionRelay: TimeSelectionRelay,
                                                  private val datePickerYearConverter: DatePickerYearConverter) :
        BasePresenter<DatePickerYearView>() {

    companion object {
        private val LOG = Logger(DatePickerYearPresenter::class.java)
    }

    override fun activate() {
        super.activate()

        // The subscription is passed to addDisposable, so the base presenter holds it.
        addDisposable(timeSelectionRelay.relay.subscribe { render() })

        render()
    }

    private fun render() {
        doIfViewNotNull { view ->
            view.render(datePickerYearConverter.createYearViewModels())
        }
    }

    fun onTimeSelected(yearOption: Int) {
        timeHelper.setTimeSelection(TimePeriod.YEAR, yearOption)
        // The relay carries the option Int to each subscriber, and after activate those
        // subscribers include this presenter.
        timeSelectionRelay.relay.accept(yearOption)
    }

}
