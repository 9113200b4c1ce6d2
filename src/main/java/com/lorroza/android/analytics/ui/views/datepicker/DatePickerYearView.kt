package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.datepicker.DatePickerYearPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import javax.inject.Inject

/**
 * Year tab of the date picker. As on the month tab, every option goes straight to the presenter.
 */
class DatePickerYearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : DatePickerBaseView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var presenter: DatePickerYearPresenter

    init {
        // The context must be a BaseActivity; the presenter is injected before the list is set up.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        init(context)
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

    override fun onItemSelected(viewModel: DatePickerBaseViewModel) = presenter.onTimeSelected(viewModel.option)

    override fun getRecyclerViewId() = R.id.datePickerYearRecyclerView
}
