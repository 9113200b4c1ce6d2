/*
 * A custom view for a purchase funnel details screen, showing a funnel chart and a product filter
 * label. At construction it injects its dependencies through the hosting activity's component,
 * inflates its layout, sets the toolbar title and wires the tutorial and filter taps. The
 * presenter receives this view only once it is attached to a window. It then pushes view models
 * into renderViewModel, which clears earlier state, shows either the empty state or the animated
 * funnel, and finally shows any timestamp snackbar.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.UIConstants
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.PurchaseFunnelDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import com.lorroza.android.commons.util.Logger

import io.reactivex.functions.Action

import javax.inject.Inject

class PurchaseFunnelDetailsView : BaseDetailsView, BaseView, BaseDataView<PurchaseFunnelDetailsViewModel> {

    @Inject internal lateinit var actionRouter: ActionRouter
    @Inject internal lateinit var presenter: PurchaseFunnelDetailsPresenter
    @Inject internal lateinit var viewAnimator: DetailsViewAnimator

    constructor(context: Context) : super(context) {init(context)}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {init(context)}

    @Suppress("LeakingThis")
    private fun init(context: Context) {
        // The context must be a BaseActivity or this cast throws. Injection runs first so the
        // lateinit fields are set before any click handler or render can use them.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

        inflate(context, R.layout.view_purchase_funnel_details, this as ViewGroup)
        val toolbar = findViewById(R.id.toolbar) as DetailsToolbarView
        toolbar.renderTitle(context.getString(R.string.purchase_funnel))
        val tutorialIconContainer = findViewById(R.id.learnMoreIcon) as LinearLayout
        tutorialIconContainer.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onTutorialButtonClicked() }))

        val funnelViewFilteringContainer = findViewById(R.id.funnelViewFilterContainer) as LinearLayout
        funnelViewFilteringContainer.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onFilterClicked() }))

        // Base setup runs after inflation, so the inflated children already exist when it is
        // called.
        super.init(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding happens on attach rather than in the constructor, so the presenter only gets a
        // view that is in a window.
        presenter.setView(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> {
        return presenter
    }

    override fun renderViewModel(renderable: PurchaseFunnelDetailsViewModel) {
        // Resetting first stops leftovers from an earlier render mixing with the new empty or
        // filled state.
        super.resetViews()

        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            val funnelView = findViewById(R.id.funnelView) as FunnelDetailView
            val animationOffset = UIConstants.TRANSITION_DELAY
            funnelView.renderViewModel(renderable.funnelDetailViewModel, animationOffset)

            val filterText = findViewById(R.id.funnelViewFilterText) as TextView
            // The non-null assertion throws if a non-empty model carries no funnel detail model.
            filterText.text = renderable.funnelDetailViewModel!!.filteredByProduct

            val wrapperView = findViewById(R.id.purchaseFunnelDetailsWrapper) as LinearLayout
            // The details animation is started only after the funnel and filter text are filled
            // in.
            viewAnimator.showDetails(wrapperView).start()
        }

        // The snackbar runs for both empty and filled models whenever a timestamp is present.
        if (renderable.timestamp != null) {
            showTimestampSnackbar(renderable.timestamp)
        }
    }

    /**
     * Both tap handlers send the presenter call through actionRouter.throttle instead of calling
     * the presenter directly.
     */
    protected fun onTutorialButtonClicked() {
        actionRouter.throttle(Action { presenter.onHelpLinkSelected() })
    }

    protected fun onFilterClicked() {
        actionRouter.throttle(Action { presenter.onFilterClicked() })
    }

    companion object {
        private val LOG = Logger(PurchaseFunnelDetailsView::class.java)
    }
}
