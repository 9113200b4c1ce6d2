/*
 * Shows the day options of the date picker and passes each choice to an injected presenter. The
 * presenter is bound and activated on attach and deactivated on detach. A fixed option goes
 * straight to the presenter. The custom option opens a day dialog bounded by the minDate given to
 * render and the end of today. The chosen day is then sent to the presenter as a one-day
 * millisecond range, and a click event is tracked.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.extensions.withTimeAtEndOfDay
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerDayPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

import org.joda.time.DateTime

class DatePickerDayView : DatePickerBaseView {
    @Inject
    lateinit var presenter: DatePickerDayPresenter

    /**
     * Earliest day the dialog allows. It is set only by render, so render must run before a custom
     * item is picked, since this lateinit has no value until then.
     */
    private lateinit var minDate: DateTime

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Injection runs before the base init. The cast throws if the view is created with a context
     * that is not a BaseActivity.
     */
    override fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        super.init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed to the presenter on every attach, paired with deactivate on each
        // detach.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun onItemSelected(viewModel: DatePickerBaseViewModel) {
        if (viewModel.option != DayOption.CUSTOM.code) {
            presenter.onTimeSelected(viewModel.option)
        } else {
            // -1 means no custom day has been picked yet, so start from today
            if (viewModel.start == -1L) {
                showDatePicker(TimePeriodUtils.now().withTimeAtStartOfDay())
            } else {
                showDatePicker(TimePeriodUtils.toDateTime(viewModel.start))
            }
        }
    }

    fun render(viewModels: List<DatePickerBaseViewModel>, minDate: DateTime) {
        super.render(viewModels)
        this.minDate = minDate
    }

    private fun showDatePicker(startDate: DateTime) {
        // The upper bound is the end of the current day, so the dialog is given today as its
        // latest day.
        DatePickerDayDialog(context, startDate, minDate, TimePeriodUtils.now().withTimeAtEndOfDay()) { newSelectedDate ->
            onCustomDateSet(newSelectedDate)
        }.show()
    }

    private fun onCustomDateSet(newSelectedDate: DateTime) {
        // The end is the same time on the next day. For example, a day picked at its midnight
        // gives a range from that midnight to the following one, and both are sent as epoch
        // milliseconds.
        val endDate = newSelectedDate.plusDays(1)
        presenter.onTimeSelected(DayOption.CUSTOM.code, newSelectedDate.toDate().time, endDate.toDate().time)
        // apply lets getString be called on the view's context to build the screen-prefixed event
        // name.
        context.apply {
            Tracker.track(TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.CLICK, "${TrackerUiUtil.getScreenPrefix(context)}${getString(R.string.calendar_custom_day_event)}"))
        }
    }

    override fun getRecyclerViewId() = R.id.datePickerDayRecyclerView
}
