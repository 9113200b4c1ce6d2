/*
 * Shows an anomaly report as a table under a toolbar title and subtitle, and passes user actions
 * to the presenter. The presenter is bound and activated when the view attaches to the window and
 * deactivated when it detaches, so it drives this view only while the view is attached. Row
 * selections and helpfulness feedback arrive from the table through its callbacks and are
 * forwarded unchanged, as are clicks on the left toolbar option.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.AnomalyReportDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportToolbarViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.AnomalyTableView
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_anomaly_report_details.view.*

class AnomalyReportDetailsView : BaseDetailsView, BaseDataView<AnomalyReportDetailsViewModel>, AnomalyTableView.Callbacks  {

    @Inject
    internal lateinit var presenter: AnomalyReportDetailsPresenter

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

    // The context must be a BaseActivity, whose component injects the presenter. The layout is
    // inflated before the table and the left option are touched.
    private fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this,(context as BaseActivity).component).inject(this)
        inflate(context, R.layout.view_anomaly_report_details, this)
        super.init(this)
        table.callbacks = this

        leftOption.setImageDrawable(context.getDrawable(R.drawable.left))
        leftOption.setOnClickListener(object:OnClickListener {
            override fun onClick(view: View) {
                presenter.onBackClicked()
            }
        })
    }

    // The toolbar is filled before the empty check, so the title and subtitle show even when there
    // is no table data.
    override fun renderViewModel(renderable: AnomalyReportDetailsViewModel) {
        super.resetViews()
        renderToolbar(renderable.toolbarViewModel)
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            table.render(renderable.table)
        }
    }

    // Both text views are looked up by id on every call rather than kept as references.
    fun renderToolbar(renderable: AnomalyReportToolbarViewModel) {
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = renderable.title
        val toolBarSubTitle = findViewById<TextView>(R.id.toolbarSubTitle)
        toolBarSubTitle.text = renderable.subtitle
    }

    fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    // setView comes before activate so the presenter has its view when it starts, and deactivate
    // on detach pairs with activate.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun onItemSelected(link: String) {
        presenter.onItemSelected(link)
    }

    override fun onFeedbackSelected(helpful: Boolean) {
        presenter.onFeedbackSelected(helpful)
    }
}
