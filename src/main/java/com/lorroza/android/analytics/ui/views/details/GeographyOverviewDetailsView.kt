/*
 * Shows a geography overview as a table on a details screen, with a toolbar and pull-to-refresh.
 * Construction injects dependencies, inflates the layout and connects the toolbar, table and
 * refresh gesture to the presenter. Attaching to a window gives this view to the presenter, which
 * then pushes view models into renderViewModel. Help, item and back actions go straight to the
 * presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.GeographyOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.TableView
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_geography_overview_details.view.*

class GeographyOverviewDetailsView : BaseDetailsView, BaseView, BaseDataView<GeographyOverviewDetailsViewModel>,
        TableToolbarView.Callbacks, TableView.Callbacks {

    companion object {
        private val LOG = Logger(GeographyOverviewDetailsView::class.java)
    }

    @Inject internal lateinit var presenter: GeographyOverviewDetailsPresenter
    @Inject lateinit var actionRouter: ActionRouter
    @Inject lateinit var detailViewAnimator: DetailsViewAnimator

    // Both constructors lead into init, so a view built in code and one inflated from XML are set
    // up the same way.
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The context must be a BaseActivity, or the cast throws. Injection runs first, so the
        // injected fields are set before any callback that uses them is registered.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        // The layout is inflated before ButterKnife binding, super.init and any use of toolbar,
        // table or refresherLayout, because those resolve to children of this layout.
        View.inflate(context, R.layout.view_geography_overview_details, this)
        ButterKnife.bind(this, this)
        super.init(this)
        // This fixed title stays until renderData replaces it with the view model's toolbarTitle.
        toolbar.renderTitle(context.getString(R.string.geography_overview))
        toolbar.setToolbarElevation(this.context.resources.getDimension(R.dimen.toolbar_elevation))
        toolbar.setCallbacks(this)
        table.setCallbacks(this)
        // A pull gesture asks the presenter to reload and records a pull-to-refresh event tagged
        // with the current screen name.
        refresherLayout.setOnRefreshListener {
            presenter.onRefreshRequested()
            Tracker.track(TrackerHelper.buildPullToRefreshEvent(TrackerUiUtil.getScreenName(context)))
        }
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is given this view on every attach, so it gets the view again after a
        // detach and reattach.
        presenter.setView(this)
    }

    override fun hideLoadingView() {
        // The spinner is cleared in a posted callback after REFRESH_HIDE_DELAY, not at once.
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, UIConstants.REFRESH_HIDE_DELAY)
    }

    override fun renderViewModel(renderable: GeographyOverviewDetailsViewModel) {
        // Views are reset before either branch, so nothing from an earlier render remains.
        super.resetViews()

        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        // Only the empty case is checked here because renderData shows the snackbar itself. Either
        // way, a present timestamp produces one snackbar per render.
        if (renderable.isEmpty && renderable.timestamp != null) showTimestampSnackbar(renderable.timestamp)
    }

    fun renderTransition() {
        // Fades the details layout to half opacity over 300 ms, then shows the loading state.
        geographyDetailsLayout.animate().alpha(0.5f).setDuration(300).start()
        renderLoading()
    }

    private fun renderData(renderable: GeographyOverviewDetailsViewModel) {
        // showDetails returns an animation that must be started. Here it runs before the table is
        // filled.
        detailViewAnimator.showDetails(geographyDetailsLayout).start()
        table.render(renderable.tableViewModel)
        // The date picker is enabled or disabled from the view model on every render.
        toolbar.setDatePickerEnabled(renderable.datePickerEnabled)
        toolbar.renderTitle(renderable.toolbarTitle)
        if (renderable.timestamp != null) showTimestampSnackbar(renderable.timestamp)
    }

    override fun onHelpSelected() = presenter.onHelpLinkSelected()

    override fun onItemSelected(link: String, label: String) = presenter.onItemSelected(link, label)

    override fun onBackClicked() = presenter.onBackClicked()
}
