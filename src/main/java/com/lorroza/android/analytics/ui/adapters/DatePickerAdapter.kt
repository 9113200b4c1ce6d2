/*
 * Supplies one ViewPager page per TimePeriod constant, in enum declaration order, so a page's
 * position equals the ordinal of the period it shows. instantiateItem builds the matching date
 * picker view and adds it to the container, and destroyItem removes it. The view itself is
 * returned as the page key. Page titles are string resources that TimePeriodLabeler picks for the
 * same constant.
 */
package com.lorroza.android.analytics.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.util.TimePeriodLabeler
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerCustomView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerDayView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerMonthView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerWeekView
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerYearView
import com.lorroza.android.commons.util.Logger

class DatePickerAdapter(private val context: Context) : PagerAdapter() {

    companion object {
        private val LOG = Logger(DatePickerAdapter::class.java)
    }

    override fun getCount() = TimePeriod.values().size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val timePeriod = TimePeriod.values()[position]
        // The when is an expression, so it must cover every TimePeriod and a new constant forces a
        // new branch; each call creates a fresh view.
        val view: View = when (timePeriod) {
            TimePeriod.DAY -> DatePickerDayView(context)
            TimePeriod.WEEK -> DatePickerWeekView(context)
            TimePeriod.MONTH -> DatePickerMonthView(context)
            TimePeriod.YEAR -> DatePickerYearView(context)
            TimePeriod.CUSTOM -> DatePickerCustomView(context)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    /**
     * Identity is enough here because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getPageTitle(position: Int): CharSequence {
        val timePeriod = TimePeriod.values()[position]
        return context.getString(TimePeriodLabeler.getTitleForTimePeriod(timePeriod))
    }

}
