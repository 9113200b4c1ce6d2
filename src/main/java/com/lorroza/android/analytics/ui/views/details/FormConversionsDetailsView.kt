/*
 * Shows form conversion details as a toolbar, a metric selector and a table, all filled from a
 * ConversionsDetailsViewModel. The constructors inject dependencies and wire the selector and the
 * table so that user choices are forwarded to the presenter. Once the view is attached to a window
 * it registers with the presenter, which then passes view models into renderViewModel to pick the
 * empty or data layout.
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
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class FormConversionsDetailsView : BaseDetailsView, BaseView,
        BaseDataView<ConversionsDetailsViewModel>, TableView.Callbacks {

    companion object {
        private val LOG = Logger(FormConversionsDetailsView::class.java)
    }

    @Inject
    lateinit var actionRouter: ActionRouter
    @Inject
    lateinit var detailViewAnimator: DetailsViewAnimator
    /**
     * Receives metric, help-link and item selections from this view, and is the only collaborator
     * it talks to after setup.
     */
    @Inject
    internal lateinit var presenter: FormConversionsDetailsPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Both constructors run this. Injection comes first so the lateinit fields are set before
     * anything reads them, and the cast means any Context that is not a BaseActivity throws
     * ClassCastException.
     */
    private fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        inflate(context, R.layout.view_conversions_details, this)
        ButterKnife.bind(this, this)

        super.init(this)

        findViewById<DetailsToolbarView>(R.id.toolbar).renderTitle(context.getString(R.string.form_conversions))
        findViewById<DetailsToolbarView>(R.id.toolbar).setToolbarElevation(getContext().resources.getDimension(R.dimen.toolbar_elevation))

        // The anonymous callback reads presenter only when a metric is picked, so it depends on
        // the injection done at the top of init.
        findViewById<MetricSelectorView>(R.id.metricSelector).setCallbacks(object : MetricSelectorView.Callbacks {
            override fun onMetricSelected(metric: AggregationMetric) {
                presenter.onMetricSelected(metric)
            }
        })

        findViewById<TableView>(R.id.table).setCallbacks(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed to the presenter on every attach, not at construction, so a view that
        // detaches and re-attaches registers again.
        presenter.setView(this)
    }

    override fun hideLoadingView() {
        // Stops the inherited pull-to-refresh spinner after UIConstants.REFRESH_HIDE_DELAY instead
        // of at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, UIConstants.REFRESH_HIDE_DELAY)
    }

    override fun renderViewModel(renderable: ConversionsDetailsViewModel) {
        super.resetViews()

        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            renderData(renderable)
        }

        // renderData already shows the snackbar when there is data, so this check covers only the
        // empty case: a non-empty model with a timestamp shows it once from renderData, and an
        // empty one shows it once here.
        if (renderable.isEmpty() && renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    private fun renderData(renderable: ConversionsDetailsViewModel) {
        detailViewAnimator.showDetails(findViewById<LinearLayout>(R.id.formConversionsDetailsLayout)).start()
        findViewById<TableView>(R.id.table).render(renderable.tableViewModel)
        findViewById<MetricSelectorView>(R.id.metricSelector).render(renderable.metricSelectorViewModel, true)
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    /**
     * Both TableView callbacks only forward to the presenter; nothing is handled locally.
     */
    override fun onHelpSelected() {
        presenter.onHelpLinkSelected()
    }

    override fun onItemSelected(link: String, label: String) {
        presenter.onItemSelected(link, label)
    }

}
