/*
 * Shows the button conversions details screen as a custom view that gets its collaborators
 * injected from the hosting activity's component, inflates its layout and passes user input to a
 * presenter. Metric choices, table item taps and help requests all go straight to the presenter,
 * which receives this view once it is attached to a window. The presenter sends back a view model
 * through renderViewModel, which resets the views and then shows either the empty state or the
 * table, the metric selector and a timestamp snackbar.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.ButtonConversionsDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class ButtonConversionsDetailsView : BaseDetailsView, BaseView, BaseDataView<ConversionsDetailsViewModel>, TableView.Callbacks {

    @Inject
    lateinit var actionRouter: ActionRouter

    @Inject
    lateinit var detailViewAnimator: DetailsViewAnimator

    @Inject
    internal lateinit var presenter: ButtonConversionsDetailsPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Both constructors run this. Injection comes first so the presenter and animator exist before
     * the callbacks below can reach them, and inflation must come before every findViewById call.
     * The cast throws ClassCastException if the view is hosted by any context that is not a
     * BaseActivity.
     */
    private fun init(context: Context) {
        val component = ComponentBuilder.buildViewComponent(
                this, (context as BaseActivity).component)
        component.inject(this)
        inflate(context, R.layout.view_conversions_details, this)
        ButterKnife.bind(this)
        super.init(this)
        findViewById<DetailsToolbarView>(R.id.toolbar).renderTitle(context.getString(R.string.button_conversions))
        findViewById<DetailsToolbarView>(R.id.toolbar).setToolbarElevation(getContext().resources.getDimension(R.dimen.toolbar_elevation))
        findViewById<MetricSelectorView>(R.id.metricSelector).setCallbacks(object : MetricSelectorView.Callbacks {
            override fun onMetricSelected(metric: AggregationMetric) {
                presenter.onMetricSelected(metric)
            }
        })
        findViewById<TableView>(R.id.table).setCallbacks(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        // The superclass attach work runs first. Only then is the presenter given this view as its
        // target.
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    override fun hideLoadingView() {
        // The refresh spinner is not cleared at once. The change is posted to the layout after
        // UIConstants.REFRESH_HIDE_DELAY.
        refresherLayout.postDelayed({refresherLayout.isRefreshing = false}, UIConstants.REFRESH_HIDE_DELAY)
    }

    override fun renderViewModel(renderable: ConversionsDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        // The snackbar is shown at most once per render. A non-empty model with a timestamp shows
        // it inside renderData, and an empty model with a timestamp shows it here.
        if (renderable.isEmpty && renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    private fun renderData(renderable: ConversionsDetailsViewModel) {
        // The details layout is animated into view before the table and metric selector are
        // filled.
        detailViewAnimator.showDetails(findViewById<LinearLayout>(R.id.formConversionsDetailsLayout)).start()
        findViewById<TableView>(R.id.table).render(renderable.tableViewModel)
        findViewById<MetricSelectorView>(R.id.metricSelector).render(renderable.metricSelectorViewModel, true)
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    /**
     * Passes the link and label of a tapped table item unchanged to the presenter.
     */
    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }

    companion object {
        private val LOG = Logger(ButtonConversionsDetailsView::class.java)
    }

}
