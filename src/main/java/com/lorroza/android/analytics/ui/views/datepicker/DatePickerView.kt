/*
 * Hosts the date picker panel: a tab layout over a view pager of period pages, a scrim behind
 * them, and fade and slide animations to open and close the panel. Tapping the scrim asks the
 * registered Callbacks to hide the picker, so closing is left to the owner. Each tab's view is
 * tagged with a tracking label chosen from TimePeriod by position, and page changes made by the
 * user are tracked as clicks with that label. A flag marks page changes made from code so the page
 * listener skips them.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.DatePickerAdapter
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerPresenter
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_date_picker.view.*

class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), BaseView {
    @Inject
    lateinit var presenter: DatePickerPresenter

    private lateinit var adapter: DatePickerAdapter
    private var callbacks: Callbacks? = null
    private val interpolator = DecelerateInterpolator()
    // Starts true, so the first page selection after the listener is added counts as made from
    // code and is not tracked.
    private var pageChangedProgrammatically = true

    private val pageTracker = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            //no-op
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // no-op
        }

        override fun onPageSelected(position: Int) {
            // Page changes made from code are not user interactions and are not tracked
            if (pageChangedProgrammatically) {
                // Cleared here so that each programmatic change skips only one selection.
                pageChangedProgrammatically = false
                return
            }
            val tabTitle = getTabTag(position)
            context.apply {
                Tracker.track(TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.CLICK, "${TrackerUiUtil.getScreenPrefix(context)}$tabTitle"))
            }
        }
    }

    init {
        // Injection and inflation must come before setUpViewPager, which reads the inflated view
        // pager and tab layout.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        View.inflate(context, R.layout.view_date_picker, this)

        orientation = LinearLayout.VERTICAL

        setUpViewPager(context)
        datePickerScrim.setOnClickListener(TrackerOnClickListener(View.OnClickListener {
            onBackgroundClicked()
        }))
        datePickerViewPager.addOnPageChangeListener(pageTracker)
    }

    private fun onBackgroundClicked() {
        callbacks?.hideDatePicker()
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun show() {
        visibility = View.VISIBLE
        alpha = 0f
        // Posted so the content has been laid out and its height is known before the slide starts.
        datePickerContent.post {
            animate()
                    .alpha(1f)
                    .setDuration(DURATION.toLong())
                    .setInterpolator(interpolator)
                    .start()

            // Slides the content down from one full height above its place to its resting
            // position, alongside the fade-in.
            ObjectAnimator.ofFloat(datePickerContent, "translationY", -datePickerContent.height.toFloat(), 0f)
                    .setDuration(DURATION.toLong())
                    .start()

            val initialTab = presenter.getCurrentTab()
            // True only when the tab will actually change. For example, current item 0 and initial
            // tab 2 set it, while equal values leave it false.
            pageChangedProgrammatically = datePickerViewPager.currentItem != initialTab
            // Switches without smooth scrolling. The flag is set just before, and only when the page
            // changes (only then does a page selection follow), so this one is not tracked as a tap.
            datePickerViewPager.setCurrentItem(initialTab, false)

        }
    }

    // Reverses show: fades the whole view out and slides the content up by its height.
    fun hide() {
        animate()
                .alpha(0f)
                .setDuration(DURATION.toLong())
                .start()

        val duration = DURATION.toLong()
        datePickerContent.animate()
                .translationY(-datePickerContent.height.toFloat())
                .setInterpolator(interpolator)
                .setDuration(duration)
                .withEndAction {
                    // GONE is set only once the slide ends, so the view stays visible while it
                    // animates out.
                    visibility = View.GONE
                }
    }

    private fun setUpViewPager(context: Context) {
        adapter = DatePickerAdapter(context)
        datePickerViewPager.adapter = adapter
        datePickerTabLayout.setupWithViewPager(datePickerViewPager)

        // setupWithViewPager creates the tabs from the adapter, giving one tab per adapter page.
        for (i in 0 until adapter.count) {
            datePickerTabLayout.getTabAt(i)?.run {
                setCustomView(R.layout.view_date_picker_tab_title)

                // The tab layout's first child holds the tab views in order, so child i is the
                // view for tab i.
                val slidingTabStrip = datePickerTabLayout.getChildAt(0) as ViewGroup
                val tabViewTitle = slidingTabStrip.getChildAt(i) as View
                tabViewTitle.tag = getTabTag(i)
            }
        }
    }

    private fun getTabTag(position: Int): String {
        // Maps a page position to a TimePeriod by ordinal, so the page order must follow the
        // enum's declaration order. A position past the last constant throws.
        return when (TimePeriod.values()[position]) {
            TimePeriod.DAY -> context.getString(R.string.day_event)
            TimePeriod.WEEK -> context.getString(R.string.week_event)
            TimePeriod.MONTH -> context.getString(R.string.month_event)
            TimePeriod.YEAR -> context.getString(R.string.year_event)
            TimePeriod.CUSTOM -> context.getString(R.string.custom_date_event)
        }
    }

    companion object {
        /**
         * Length in milliseconds of the show and hide animations.
         */
        private const val DURATION = 300
    }

    // Implemented by the owner to close the picker when the scrim is tapped.
    interface Callbacks {
        fun hideDatePicker()
    }
}
