/*
 * Shows the month options of the date picker and forwards each picked option code straight to an
 * injected presenter, with no custom dialog. The presenter is bound and activated each time the
 * view is attached and deactivated on detach.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerMonthPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel

import javax.inject.Inject

class DatePickerMonthView : DatePickerBaseView {
    @Inject
    lateinit var presenter: DatePickerMonthPresenter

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
     * Injects the presenter before the base init runs. The cast fails for any context that is not
     * a BaseActivity.
     */
    override fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        super.init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun onItemSelected(viewModel: DatePickerBaseViewModel) {
        presenter.onTimeSelected(viewModel.option)
    }

    /**
     * Id of the RecyclerView that holds the month list.
     */
    override fun getRecyclerViewId() = R.id.datePickerMonthRecyclerView
}
