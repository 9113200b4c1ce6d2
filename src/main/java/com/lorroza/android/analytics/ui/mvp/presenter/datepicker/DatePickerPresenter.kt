/*
 * Tells the date picker container which tab to show by mapping TimeHelper's selected period to its
 * position among the TimePeriod values.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

/**
 * Needs only TimeHelper, because it reads the selection and never publishes or renders.
 */
class DatePickerPresenter @Inject constructor(private val timeHelper: TimeHelper) : BasePresenter<DatePickerView>() {

    companion object {
        private val LOG = Logger(DatePickerPresenter::class.java)
    }

    // Tab position follows the declaration order of TimePeriod; -1 when nothing matches
    fun getCurrentTab(): Int {
        return TimePeriod.values().indexOf(timeHelper.selectedTimePeriod)
    }
}
