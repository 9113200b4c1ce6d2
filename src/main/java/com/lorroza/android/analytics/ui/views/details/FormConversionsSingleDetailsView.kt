/*
 * Shows one form conversion as a toolbar titled with the model's label above a RecyclerView of
 * conversion items. The constructors inject dependencies, inflate the layout, turn off the toolbar
 * date picker and create the list adapter. Once the view is attached to a window it registers with
 * its presenter, which passes ConversionsSingleDetailsViewModel instances into renderViewModel to
 * pick the empty or data layout.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.adapters.conversions.ConversionsItemAdapter
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.FormConversionsSingleDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class FormConversionsSingleDetailsView : BaseDetailsView, BaseView,
        BaseDataView<ConversionsSingleDetailsViewModel> {

    companion object {
        private val LOG = Logger(FormConversionsSingleDetailsView::class.java)
    }

    @Inject lateinit var actionRouter: ActionRouter
    @Inject lateinit var detailViewAnimator: DetailsViewAnimator
    /**
     * Not injected: init creates it, and renderData pushes each model's item list into it, so it
     * must be set before any render.
     */
    lateinit var itemAdapter: ConversionsItemAdapter
    @Inject internal lateinit var presenter: FormConversionsSingleDetailsPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * The context must be a BaseActivity or the cast throws. Injection runs before inflation, so
     * presenter and detailViewAnimator are set before anything else uses them.
     */
    private fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component)
                .inject(this)
        inflate(context, R.layout.view_form_conversions_single_details, this)
        ButterKnife.bind(this, this)

        super.init(this)
        findViewById<DetailsToolbarView>(R.id.toolbar).setToolbarElevation(getContext().resources.getDimension(R.dimen.toolbar_elevation))
        // This screen turns off the toolbar's date picker.
        findViewById<DetailsToolbarView>(R.id.toolbar).setDatePickerEnabled(false)

        // RecyclerView init
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Enabling nested scrolling lets the RecyclerView pass its scroll events to a scrolling
        // parent.
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = true
        itemAdapter = ConversionsItemAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = itemAdapter
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    /**
     * The view is handed to the presenter on each attach, not at construction, so a re-attached
     * view registers again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    /**
     * Stops the inherited refresh spinner after UIConstants.REFRESH_HIDE_DELAY instead of at once.
     */
    override fun hideLoadingView() {
        refresherLayout.postDelayed({ refresherLayout.isRefreshing = false }, UIConstants.REFRESH_HIDE_DELAY)
    }

    override fun renderViewModel(renderable: ConversionsSingleDetailsViewModel) {
        super.resetViews()
        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            renderData(renderable)
        }
        // renderData does not show the snackbar here, so this single check covers both paths: an
        // empty or a non-empty model with a timestamp shows it exactly once.
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    private fun renderData(renderable: ConversionsSingleDetailsViewModel) {
        // The title is set only on the data path, from the model's label.
        findViewById<DetailsToolbarView>(R.id.toolbar).renderTitle(renderable.label)
        detailViewAnimator.showDetails(findViewById<LinearLayout>(R.id.formConversionsSingleDetailsLayout)).start()
        itemAdapter.render(renderable.items)
    }
}
