/*
 * Shows a two-page date range dialog, with a tab strip and a pager holding one DatePicker for the
 * start date and one for the end date. Each picker change becomes a local date, is logged as a
 * click event and is passed to the injected presenter. Public methods let that presenter move
 * pages, update the start picker, raise the end picker's minimum and forward a final range to the
 * caller's listener. Pressing the positive button hands the current page index to the presenter.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.content.DialogInterface
import android.util.Pair
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.extensions.setButton
import com.lorroza.android.analytics.ui.extensions.getResId
import com.lorroza.android.analytics.ui.extensions.forceWidth
import com.lorroza.android.analytics.ui.extensions.applyTypeface
import com.lorroza.android.analytics.ui.extensions.applyFont
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.TabbedDatePickerPresenter
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.ui.typeface.util.AvailableTypeface

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_tabbed_date_picker.*
import kotlinx.android.synthetic.main.view_tabbed_date_picker.view.*

import org.joda.time.DateTime

/**
 * position is the page shown first and uses the page indices of DATE_START and DATE_END.
 */
class TabbedDatePickerDialog constructor(
    context: Context,
    position: Int,
    private val listener: (utcStartDate: DateTime, utcEndDate: DateTime) -> Unit
) : AlertDialog(context) {

    @Inject
    internal lateinit var presenter: TabbedDatePickerPresenter

    private lateinit var adapter: DatePickerPagerAdapter

    init {
        // The host context must be a BaseActivity or this cast throws. Injection has to run before
        // the presenter's view is set, because presenter is lateinit.
        ComponentBuilder.buildViewComponent((context as BaseActivity).component).inject(this)
        initLayout(position)
        presenter.view = this
    }

    /**
     * The buttons exist only once the dialog has been created, so fonts and the click handler are
     * set after super.show(). Replacing the positive button's listener drops AlertDialog's own
     * dismiss on click, so this click does not close the dialog by itself.
     */
    override fun show() {
        super.show()

        tabLayout.applyFont(AvailableTypeface.GOTHAM_BOOK)

        val negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.applyTypeface(AvailableTypeface.GOTHAM_BOOK)

        val positiveButton = getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.applyTypeface(AvailableTypeface.GOTHAM_BOOK)

        positiveButton.setOnClickListener {
            presenter.onDateSet(viewPager.currentItem)
        }
    }

    /**
     * The layout is inflated with no parent because the dialog's window does not hold it yet. A
     * page change listener and a tab selection listener keep the tabs and pages in step in both
     * directions.
     */
    private fun initLayout(position: Int) {
        val view = layoutInflater.inflate(R.layout.view_tabbed_date_picker, null)
        setView(view)

        view.tabLayout.addTab(view.tabLayout.newTab().setText(R.string.date_picker_start))
        view.tabLayout.addTab(view.tabLayout.newTab().setText(R.string.date_picker_end))

        adapter = DatePickerPagerAdapter()
        view.viewPager.adapter = adapter
        view.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(view.tabLayout))
        view.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.date_picker_ok))
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.date_picker_cancel))

        // This is set after the adapter is attached so that the requested page exists.
        view.viewPager.currentItem = position
    }

    /**
     * The start picker may take any day from minDate to maxDate. The end picker may not go earlier
     * than startDate. Joda months run from 1 to 12, so March (3) is given to the picker as 2.
     */
    fun initPickers(minDate: DateTime, maxDate: DateTime, startDate: DateTime, endDate: DateTime) {
        adapter.startPicker.minDate = minDate.millis
        adapter.startPicker.maxDate = maxDate.millis

        adapter.endPicker.minDate = startDate.millis
        adapter.endPicker.maxDate = maxDate.millis

        // The -1 for the month (3rd param) is for Datepicker which ranges from 0 - 11 months
        adapter.startPicker.init(
            startDate.year,
            startDate.monthOfYear - 1,
            startDate.dayOfMonth,
            { datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                onStartDateSet(year, monthOfYear, dayOfMonth)
            })

        adapter.endPicker.init(
            endDate.year,
            endDate.monthOfYear - 1,
            endDate.dayOfMonth,
            { datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                onEndDateSet(year, monthOfYear, dayOfMonth)
            })
    }

    fun onDatesSelected(utcStartDate: DateTime, utcEndDate: DateTime) {
        listener(utcStartDate, utcEndDate)
    }

    /**
     * month must be zero-based, as DatePicker expects.
     */
    fun updateStartDatePickerDate(year: Int, month: Int, dayOfMonth: Int) {
        adapter.startPicker.updateDate(year, month, dayOfMonth)
    }

    /**
     * The picker reports a zero-based month, so a reported 11 becomes month 12 before the local
     * date is built.
     */
    private fun onStartDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // +1 to convert back from Datepicker's 0-11 month indices
        val selectedDate = TimePeriodUtils.toLocalTime(year, monthOfYear + 1, dayOfMonth)
        trackDateSelectionEvent(selectedDate, R.string.calendar_start_event)
        presenter.onStartDateSet(selectedDate)
    }

    /**
     * This mirrors onStartDateSet, but logs the end event and sends the date to the presenter's
     * end handler.
     */
    private fun onEndDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // +1 to convert back from Datepicker's 0-11 month indices
        val selectedDate = TimePeriodUtils.toLocalTime(year, monthOfYear + 1, dayOfMonth)
        trackDateSelectionEvent(selectedDate, R.string.calendar_end_event)
        presenter.onEndDateSet(selectedDate)
    }

    /**
     * The page change is animated. The page listener then selects the matching tab.
     */
    fun setViewPagerPosition(newPosition: Int) {
        viewPager.setCurrentItem(newPosition, true)
    }

    /**
     * Raises or lowers the lower bound of the end picker, so no end date before newMinDate can be
     * picked.
     */
    fun setEndDatePickerMinDate(newMinDate: DateTime) {
        // reset the old min date before applying the new one
        adapter.endPicker.minDate = 0
        adapter.endPicker.minDate = newMinDate.millis
    }

    /**
     * The screen name is the screen prefix followed by the event name. The date is sent as epoch
     * milliseconds under the date parameter key.
     */
    private fun trackDateSelectionEvent(date: DateTime, @StringRes eventNameResId: Int) {
        val screenName = TrackerUiUtil.getScreenPrefix(context) + context.getString(eventNameResId)
        val dateParamPair = Pair<String, Any>(
            context.getString(R.string.date_param_event),
            date.toDate().time
        )

        Tracker.track(
            TrackerHelper.buildInteractionEvent(
                TrackerHelper.Interaction.CLICK,
                screenName, listOf(dateParamPair)
            )
        )
    }

    /**
     * Both pickers are built once with the themed date picker style and are kept for the dialog's
     * lifetime. initPickers and the update methods can reach them even when their page is not
     * attached.
     */
    private inner class DatePickerPagerAdapter : PagerAdapter() {
        internal val startPicker: DatePicker = DatePicker(
            ContextThemeWrapper(
                context,
                context.getResId(R.attr.datePickerDialogStyle)
            )
        )

        internal val endPicker: DatePicker = DatePicker(
            ContextThemeWrapper(
                context,
                context.getResId(R.attr.datePickerDialogStyle)
            )
        )

        /**
         * Page 0 is the start picker and every other index is the end picker, matching DATE_START
         * and DATE_END.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val datePicker = when (position) {
                0 -> startPicker
                else -> endPicker
            }
            collection.addView(datePicker)

            datePicker.forceWidth()
            datePicker.applyFont(AvailableTypeface.GOTHAM_BOOK)
            return datePicker
        }

        /**
         * Only detaches the view. The picker object stays in the adapter, so its state is still
         * there when the page is added again.
         */
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount() = 2

        /**
         * A page matches only the exact picker object returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        /**
         * Tab labels come from the tabs added in initLayout, not from this title.
         */
        override fun getPageTitle(pos: Int) = ""
    }

    /**
     * These are the page indices used by the pager and the adapter.
     */
    companion object {
        const val DATE_START = 0
        const val DATE_END = 1
    }
}
