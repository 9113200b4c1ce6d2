/*
 * Shows the traffic sources details screen as a custom view. It injects its presenter, router and
 * animator, inflates its layout, then passes toolbar, table, metric-selector and pull-to-refresh
 * input to the presenter. The view is attached to the presenter in onAttachedToWindow, and the
 * presenter sends a TrafficSourcesDetailsViewModel back through renderViewModel. That method
 * resets the views, sets the toolbar elevation and shows either the empty state or the table and
 * selector. Each refresh is also tracked with the current screen name.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficSourcesDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_traffic_sources_details.view.*

class TrafficSourcesDetailsView : BaseDetailsView, BaseView, BaseDataView<TrafficSourcesDetailsViewModel>, TableToolbarView.Callbacks, TableView.Callbacks {

    @Inject internal lateinit var presenter : TrafficSourcesDetailsPresenter
    @Inject lateinit var actionRouter : ActionRouter
    @Inject lateinit var detailViewAnimator : DetailsViewAnimator

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The hosting context must be a BaseActivity, or this cast throws a ClassCastException.
        // Injection runs first, so presenter and detailViewAnimator are set before any code below
        // uses them.
        val viewComponent = ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component)
        viewComponent.inject(this)

        // The layout is inflated into this view before ButterKnife binding, which looks up the
        // inflated children.
        inflate(context, R.layout.view_traffic_sources_details, this)
        ButterKnife.bind(this, this)
        super.init(this)

        toolbar.renderTitle(context.getString(R.string.traffic_sources))
        toolbar.setCallbacks(this)
        table.setCallbacks(this)
        metric_selector.setCallbacks(object : MetricSelectorView.Callbacks {
            override fun onMetricSelected(metric: AggregationMetric) {
                presenter.onMetricSelected(metric)
            }
        })

        // Each pull asks the presenter for fresh data and logs a pull-to-refresh event. The
        // spinner is cleared later in hideLoadingView.
        refresherLayout.setOnRefreshListener {
            presenter.onRefreshRequested()
            Tracker.track(TrackerHelper.buildPullToRefreshEvent(TrackerUiUtil.getScreenName(context)))
        }
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed to the presenter on each attach, after init has already injected the
        // presenter.
        presenter.setView(this)
    }

    override fun renderViewModel(renderable: TrafficSourcesDetailsViewModel) {
        super.resetViews()
        renderToolbar(renderable)

        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            renderData(renderable)
        }

        // For non-empty models, renderData shows the timestamp snackbar, so this branch covers
        // only empty models that carry a timestamp.
        if(renderable.isEmpty() && renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    override fun hideLoadingView() {

        // The refresh spinner is cleared after a delay of REFRESH_HIDE_DELAY rather than at once.
        refresherLayout.postDelayed({
            refresherLayout.isRefreshing = false
        }, UIConstants.REFRESH_HIDE_DELAY)

    }

    private fun renderToolbar(viewModel: TrafficSourcesDetailsViewModel) {
        // Elevation is 0 only when there is data and the metric selector is shown. Empty models
        // and models without the selector use toolbar_elevation.
        val elevation =
            if (viewModel.isEmpty()) {
                resources.getDimension(R.dimen.toolbar_elevation)
            } else if (viewModel.showMetricSelector) {
                0f
            } else {
                resources.getDimension(R.dimen.toolbar_elevation)
            }

        toolbar.setToolbarElevation(elevation)
    }

    fun renderTransition() {
        // Dims the content to half opacity over 300 ms while loading. renderData later runs
        // showDetails on the same layout.
        trafficSourcesDetailsLayout.animate().alpha(0.5f).setDuration(300).start()
        renderLoading()
    }

    private fun renderData(viewModel: TrafficSourcesDetailsViewModel) {
        detailViewAnimator.showDetails(trafficSourcesDetailsLayout).start()

        table.render(viewModel.table)

        if(viewModel.showMetricSelector) {
            // The selector is visible only when the model asks for it, and otherwise GONE, so it
            // takes no layout space.
            metric_selector.visibility = View.VISIBLE
            metric_selector.render(viewModel.metrics, true)
        } else {
            metric_selector.visibility = View.GONE
        }

        toolbar.setDatePickerEnabled(viewModel.showDatePickerButton)
        toolbar.renderTitle(viewModel.toolbarTitle)

        if(viewModel.timestamp != null) {
            showTimestampSnackbar(viewModel.timestamp)
        }
    }

    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    // A selected table row passes its link and label to the presenter unchanged.
    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }

    override fun onBackClicked() {
        presenter.onBackClicked()
    }

    companion object {
        private val LOG = Logger(TrafficSourcesDetailsView::class.java)
    }

}
