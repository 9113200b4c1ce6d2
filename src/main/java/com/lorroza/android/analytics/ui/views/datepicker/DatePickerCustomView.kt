/*
 * A tab for choosing a custom start and end date. It gets its presenter by injection, inflates its
 * layout and wires the two container taps when it is built. It binds and activates the presenter
 * when attached to a window and deactivates it when detached. A tap opens a
 * TabbedDatePickerDialog, whose chosen UTC dates go to presenter.onDatesSelected. render stores
 * the view model, and onEndDateClicked reads that stored model, so render must run before the end
 * container is tapped.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerCustomPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerCustomViewModel
import com.lorroza.android.analytics.ui.util.UIUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_date_picker_tab_custom.view.*

class DatePickerCustomView : FrameLayout, BaseView {
    @Inject
    internal lateinit var presenter: DatePickerCustomPresenter

    // Set only by render and read by onEndDateClicked to check whether the end date is disabled.
    internal lateinit var viewModel: DatePickerCustomViewModel

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Requires the context to be a BaseActivity, or the cast throws. Injection happens here,
        // before any attach, so presenter is set by the time onAttachedToWindow uses it.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        inflate(context, R.layout.view_date_picker_tab_custom, this)

        startContainer.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onStartDateClicked() }))
        endContainer.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onEndDateClicked() }))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed to the presenter before activate is called.
        presenter.setView(this)

        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        presenter.deactivate()
    }

    /**
     * Opens up to the usual date picker so the user can edit the start date
     */
    internal fun onStartDateClicked() {
        showDatePicker(0)
    }

    /**
     * Opens up to the usual date picker so the user can edit the end date
     */
    internal fun onEndDateClicked() {
        // A tap on the end container does nothing while the end date is disabled.
        if (!viewModel.isEndDisabled) {
            showDatePicker(1)
        }
    }

    // position picks the tab the dialog opens on: the start-date handler passes 0 and the end-date
    // handler passes 1.
    private fun showDatePicker(position: Int) {
        TabbedDatePickerDialog(context, position) { utcSelectedStartDate, utcSelectedEndDate ->
            presenter.onDatesSelected(utcSelectedStartDate, utcSelectedEndDate)
        }.show()
    }

    /**
     * Shows the start and end descriptions of the given view model and uses the secondary text color
     * for the end title when the end date is disabled.
     */
    fun render(customViewModel: DatePickerCustomViewModel) {
        this.viewModel = customViewModel

        startDescription.text = customViewModel.startDescription
        endDescription.text = customViewModel.endDescription

        // The secondary theme color marks the end title as disabled, and the primary color is used
        // otherwise.
        val endTitleColor = if (customViewModel.isEndDisabled) {
            UIUtils.getThemeColor(context, android.R.attr.textColorSecondary)
        } else {
            UIUtils.getThemeColor(context, android.R.attr.textColorPrimary)
        }
        endTitle.setTextColor(endTitleColor)
    }
}
