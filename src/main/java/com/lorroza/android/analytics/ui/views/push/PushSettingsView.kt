/*
 * A settings screen that lists sites in a RecyclerView and hands every user action to an injected
 * PushSettingsPresenter. The constructors inflate the layout and inject the presenter, the window
 * attach and detach callbacks register this view and start or stop the presenter, and the
 * presenter drives the screen through the render methods. Pull-to-refresh, the back button and
 * adapter item clicks all go to the presenter.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.push.PushSettingsAdapter
import com.lorroza.android.analytics.ui.extensions.fadeIn
import com.lorroza.android.analytics.ui.extensions.fadeOut
import com.lorroza.android.analytics.ui.mvp.presenter.push.PushSettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_push_settings.view.*

class PushSettingsView : LinearLayout, BaseDataView<PushSettingsViewModel>, PushSettingsAdapter.PushSettingsCallbacks {

    // Filled by the injection in init, so it is set before onAttachedToWindow uses it.
    @Inject
    lateinit var presenter: PushSettingsPresenter

    lateinit var adapter: PushSettingsAdapter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is registered before activate so that any render calls made while activating
        // have a target.
        presenter.setView(this)
        presenter.activate()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with activate in onAttachedToWindow, so the presenter runs only while the view is
        // in a window.
        presenter.deactivate()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_push_settings, this)

        // The context must be a BaseActivity, or this cast throws a ClassCastException during
        // construction.
        val component = (context as BaseActivity).component
        ComponentBuilder.buildViewComponent(this, component).inject(this)

        orientation = LinearLayout.VERTICAL

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = true
        orientation = LinearLayout.VERTICAL
        adapter = PushSettingsAdapter(this)
        recyclerView.adapter = adapter

        // A pull gesture only notifies the presenter, which decides whether to reload.
        refresherLayout.setOnRefreshListener {
            presenter.onRefreshRequested()
        }

        backButton.setOnClickListener(TrackerOnClickListener {
            presenter.onBackClicked()
        })
    }

    override fun renderError() {
        refresherLayout.isRefreshing = false
        // Refresh is enabled again so the user can pull to retry after a failure; resetViews turns
        // it off once data renders.
        refresherLayout.isEnabled = true
        detail_failed.fadeIn()
    }

    override fun renderLoading() {
        if (!refresherLayout.isRefreshing) {
            refresherLayout.isRefreshing = true
        }
    }

    private fun resetViews() {
        hideLoadingView()
        // After a successful render, pull-to-refresh is disabled along with the error, empty and
        // no-permission overlays.
        refresherLayout.isEnabled = false
        detail_failed.fadeOut()
        detail_empty.fadeOut()
        detail_no_permission.fadeOut()
    }

    private fun hideLoadingView() {
        refresherLayout.isRefreshing = false
    }

    fun renderEmpty() {
        hideLoadingView()
        detail_no_permission.fadeOut()
        detail_empty.fadeIn()
    }

    override fun renderNoPermission() {
        refresherLayout.isRefreshing = false
        detail_no_permission.fadeIn()
    }

    override fun renderViewModel(renderable: PushSettingsViewModel) {
        resetViews()
        adapter.render(renderable.sites)
    }

    // Callback from the adapter for a tapped row, passed on to the presenter unchanged.
    override fun onItemSelected(siteTitle: String, siteIdentifier: String) {
        presenter.onItemSelected(siteTitle, siteIdentifier)
    }

    companion object {
        private val LOG = Logger(PushSettingsView::class.java)
    }
}
