/*
 * Shows the list of sites in a swipe-to-refresh list and turns presenter calls into visible
 * states. Construction inflates the layout, injects the presenter and starts the spinner.
 * Attaching binds and activates the presenter, and detaching deactivates it. The render methods
 * stop the spinner and fade the empty and error views in or out. Taps, refresh pulls, back and
 * log-out go to the presenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.SiteListAdapter
import com.lorroza.android.analytics.ui.mvp.presenter.sitelist.SitesListPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.util.DialogUtils
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.ui.dialogs.StyledDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_site_list_view.view.*

class SitesListView : FrameLayout, BaseDataView<SiteListViewModel>,
        SiteListAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: SitesListPresenter

    private val sitesListAdapter: SiteListAdapter = SiteListAdapter(this)

    companion object {
        // Duration in milliseconds of every fade in and out of the empty and error views.
        private const val ANIM_DURATION: Long = 200
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_site_list_view, this)

        // The context is cast to BaseActivity, so this view can only be built inside such an
        // activity; any other context throws ClassCastException.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity)
                .component).inject(this)

        refresherLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.refresh()
            }
        })

        refresherLayout.isRefreshing = true

        initRecyclerView(context)
    }

    // Keeps the presenter and the toolbar on the same flag value; it relies on presenter having
    // been injected in init.
    fun clearStack(clearStack: Boolean) {
        presenter.clearStack = clearStack
        toolbar.clearStack = clearStack
    }

    private fun initRecyclerView(context: Context) {
        sitesRecyclerView.layoutManager = LinearLayoutManager(context)
        sitesRecyclerView.adapter = sitesListAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The view is handed to the presenter before activation, so a render call made during
        // activate() reaches this view.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun renderLoading() {
        hideEmptyView()
        hideErrorView()

        // Turns the spinner on only when it is off, so a refresh the user has already started by
        // pulling is left as it is.
        if (!refresherLayout.isRefreshing) {
            refresherLayout.isRefreshing = true
        }
    }

    override fun renderNoPermission() {
        hideLoadingView()
        hideErrorView()
        renderEmpty()
    }

    override fun renderViewModel(renderable: SiteListViewModel) {
        // Hides all three state views first, then fades the empty view back in if the list is
        // empty; the adapter gets the sites in both cases.
        resetViews()
        if (renderable.isEmpty()) {
            renderEmpty()
        }

        sitesListAdapter.data = renderable.sites
    }

    override fun renderError() {
        hideLoadingView()
        hideEmptyView()

        detail_failed.visibility = VISIBLE
        detail_failed.animate().alpha(1f).setDuration(ANIM_DURATION).start()
    }

    private fun resetViews() {
        hideLoadingView()
        hideErrorView()
        hideEmptyView()
    }

    private fun hideErrorView() {
        // GONE is set only in the end action, so the view keeps its place in the layout while it
        // fades to transparent.
        detail_failed.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(object: Runnable {
            override fun run() {
                detail_failed.visibility = GONE
            }
        }).start()
    }

    private fun hideLoadingView() {
        refresherLayout.isRefreshing = false
    }

    fun setEmptyViewValues(displayName: String?, email: String?) {
        emptyText.text = resources.getString(com.lorroza.android.analytics.R.string.no_sites, displayName, email)
    }

    fun renderEmpty() {
        if (emptyView.animation != null) {
            emptyView.animation.cancel()
        }

        emptyView.visibility = VISIBLE
        emptyView.animate().alpha(1f).setDuration(ANIM_DURATION).start()
    }

    private fun hideEmptyView() {
        emptyView.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(object: Runnable {
            override fun run() {
                emptyView.visibility = GONE
            }
        }).start()
    }

    fun showLogOutDialog() {
        // Log-out reaches the presenter only through the dialog's click callback, not when the
        // dialog is shown.
        DialogUtils.getLogOutDialog(context, object : StyledDialog.OnClickListener {
            override fun onClick(dialog: StyledDialog?) {
                presenter.logOut()
            }
        }).show()
    }

    fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun onItemClicked(site: Site) {
        presenter.onItemSelected(site)
    }
}
