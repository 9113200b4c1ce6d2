/*
 * Shows Google search keywords as a table with a metric selector on a details screen. Construction
 * injects dependencies, inflates the layout and connects the selector and table callbacks.
 * Attaching to a window gives this view to the presenter, which then pushes view models into
 * renderViewModel. A chosen metric or the help link goes back to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.GoogleSearchDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.bar.TableView

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_google_search_details.view.*

class GoogleSearchDetailsView : BaseDetailsView, BaseView, MetricSelectorView.Callbacks,
        BaseDataView<GoogleSearchDetailsViewModel>, TableView.Callbacks {

    @Inject internal lateinit var presenter: GoogleSearchDetailsPresenter
    @Inject lateinit var actionRouter: ActionRouter
    @Inject lateinit var viewAnimator: DetailsViewAnimator

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The context must be a BaseActivity, or the cast throws. Injection runs before inflation,
        // so the injected fields are set before any callback is registered.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        // The layout is inflated before binding, super.init and any use of metric_selector,
        // toolbar or table, because those are children of this layout.
        View.inflate(context, R.layout.view_google_search_details, this)
        ButterKnife.bind(this, this)
        super.init(this)
        metric_selector.setCallbacks(this)
        toolbar.renderTitle(context.getString(R.string.google_search_keywords))
        table.setCallbacks(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter receives this view again on each attach.
        presenter.setView(this)
    }

    override fun hideLoadingView(){
        // The spinner is turned off after REFRESH_HIDE_DELAY, not at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, UIConstants.REFRESH_HIDE_DELAY)
    }

    override fun renderViewModel(renderable: GoogleSearchDetailsViewModel) {
        // Old content is reset first. The timestamp check below does not depend on isEmpty, so a
        // timestamp produces one snackbar for both empty and filled results.
        super.resetViews()

        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
            // The reveal animation starts only after the table and selector are filled, and never
            // for an empty result.
            viewAnimator.showDetails(google_search_details).start()
        }
        if (renderable.timestamp != null) showTimestampSnackbar(renderable.timestamp)
    }

    private fun renderData(renderable: GoogleSearchDetailsViewModel) {
        table.render(renderable.table)
        // On every update, the selector is rebuilt from the view model's metrics list.
        metric_selector.render(renderable.metrics, true)
    }

    // The selected metric is passed to the presenter unchanged.
    override fun onMetricSelected(metric: AggregationMetric) = presenter.onMetricSelected(metric)

    override fun onHelpSelected() = presenter.onHelpLinkSelected()

    override fun onItemSelected(link: String, label: String) {}
}
