/*
 * Shows the subscribers detail screen: a line chart, a granularity spinner and a comparison bottom
 * sheet, filled from a SubscribersDetailsViewModel that the injected presenter supplies.
 * Construction injects dependencies, inflates the layout and wires the click and interception
 * listeners, and attaching to a window hands the view to the presenter. Each renderViewModel call
 * resets the views, then draws either the empty state or the chart, spinner and sheet, and sends
 * spinner picks and comparison choices back to the presenter. Bottom sheet callbacks move and fade
 * a scrim over the chart and turn swipe-to-refresh off while the sheet is fully expanded.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.conversion.shared.GranularityFormatter
import com.lorroza.android.analytics.ui.extensions.getDimension
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.SubscribersDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import com.lorroza.android.commons.util.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.view_bottom_sheet.view.legendContainer
import kotlinx.android.synthetic.main.view_bottom_sheet.view.selectedPeriodLegend
import kotlinx.android.synthetic.main.view_line_chart_parent.view.lineViewParent
import kotlinx.android.synthetic.main.view_subscribers_details.view.*

import javax.inject.Inject

/**
 * The view is its own chart interception listener and its own bottom sheet callback, so those
 * events arrive directly at the methods below.
 */
class SubscribersDetailsView : BaseDetailsView, BaseView, BaseDataView<SubscribersDetailsViewModel>,
    LineViewParent.InterceptionListener, ComparisonBottomSheet.ComparisonBottomSheetCallbacks {

    companion object {
        private val LOG = Logger(TrafficOverviewDetailsView::class.java)
    }

    /**
     * Set only by the inject call in init, so nothing may read it before construction finishes.
     */
    @Inject
    internal lateinit var presenter: SubscribersDetailsPresenter

    @Inject
    lateinit var actionRouter: ActionRouter

    @Inject
    lateinit var viewAnimator: DetailsViewAnimator

    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // The context must be a BaseActivity, or this cast throws; injecting first means the
        // presenter, router and animator exist before any listener below can use them.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        // Inflation must come before ButterKnife binding and before any synthetic view access such
        // as toolbar or lineViewParent.
        inflate(context, R.layout.view_subscribers_details, this)
        ButterKnife.bind(this, this)

        toolbar.renderTitle(context.getString(R.string.subscribers))

        learnMoreIcon.setOnClickListener(TrackerOnClickListener {
            onTutorialButtonClicked()
        })

        // Runs after the layout is inflated and the help icon is wired, so the base class sees the
        // complete view tree.
        super.init(this)

        lineViewParent.setInterceptionListener(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter gets the view on attach, not in the constructor.
        presenter.setView(this)
    }

    /**
     * Views are reset on every render; the timestamp snackbar appears whenever a timestamp is
     * present, in the empty case too.
     */
    override fun renderViewModel(renderable: SubscribersDetailsViewModel) {
        resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderChart(renderable)
            renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
            renderBottomSheet(renderable)
        }

        renderable.timestamp?.let { time -> showTimestampSnackbar(time) }
    }

    protected fun onTutorialButtonClicked() {
        // The help request goes through the router's throttle call rather than straight to the
        // presenter.
        actionRouter.throttle(Action { presenter.onHelpLinkSelected() })
    }

    private fun renderChart(renderable: SubscribersDetailsViewModel) {
        // With more than one granularity, the title keeps its styled text and a tap on it opens
        // the spinner; otherwise it is plain text and any earlier click listener is cleared.
        if (renderable.validGranularities.size > 1) {
            legendTitle.text = context.getText(renderable.chartTitle)
            legendTitle.setOnClickListener { granularitySpinner.performClick() }
        } else {
            legendTitle.text = context.getString(renderable.chartTitle)
            legendTitle.setOnClickListener(null)
        }
        chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
    }

    private fun renderBottomSheet(renderable: SubscribersDetailsViewModel) {
        // The scrim collapses the sheet when tapped, but it starts unclickable;
        // onBottomSheetStateChange enables taps only while the sheet is expanded.
        val sheetBehavior = BottomSheetBehavior.from(comparisonBottomSheet)

        bottomSheetScrim.setOnClickListener{ sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        bottomSheetScrim.isClickable = false

        comparisonBottomSheet.render(renderable.comparisonViewModel, this)

        // Sizes depend on the drawn legend, so they are read in a pre-draw callback. The collapsed
        // sheet then shows exactly the legend container.
        selectedPeriodLegend.onPreDraw {
            // Set peek height once legend is drawn
            comparisonBottomSheet.peekHeight = legendContainer.height

            // Resize graph after legend is drawn
            val topMarginOffset = legendContainer.height.toFloat() + context.getDimension(R.dimen.unit)
            // Only the bottom margin changes. For example, a 120px legend plus an 8px unit
            // dimension gives a 128px bottom margin, which keeps the chart clear of the collapsed
            // sheet.
            val layoutParams = chartWrapper.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                layoutParams.rightMargin, topMarginOffset.toInt())
            chartWrapper.layoutParams = layoutParams

            // Show chart details with animation
            viewAnimator.showDetails(lineChartDetailsWrapper).start()
        }
    }

    private fun renderGranularitySpinner(items: List<Granularity>, selectedGranularity: Granularity) {
        // Set granularity spinner
        granularitySpinner.onItemSelectedListener = null

        // Labels are built in the same order as items, so a spinner position indexes both lists.
        val pretty = items.map { granularity ->
            context.getString(GranularityFormatter.formatGranularityForPicker(granularity))
        }
        // Is -1 when the selected granularity is not among the valid ones.
        val selectedPosition = items.indexOf(selectedGranularity)
        val adapter = CheckedAdapter(context, R.layout.spinner_dropdown_layout, pretty)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        adapter.setSelectedPosition(selectedPosition)
        granularitySpinner.adapter = adapter

        granularitySpinner.setSelection(selectedPosition, true)
        // RxBinding's itemSelections emits the current position on subscribe, so the presenter
        // also receives the granularity that is already selected.
        val disposable = RxAdapterView
            .itemSelections(granularitySpinner)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ position ->
                presenter.onGranularitySelected(items[position])
            }, { e ->
                LOG.error("Error in RxAdapterView disposable", e)
            })

        // Kept in the view's composite so the subscription can be disposed with the others.
        disposable.addToComposite(compositeDisposable)
    }

    // Allowing refresh for swipe-to-refresh action
    override fun allowRefresh(allow: Boolean) {
        refresherLayout.isEnabled = allow
    }

    /**
     * Passes the choice made in the bottom sheet straight to the presenter.
     */
    override fun onComparisonSelected(comparison: ComparisonType) = presenter.onComparisonSelected(comparison)

    override fun onBottomSheetSlide(slideOffset: Float) {
        // Example: height 600, peek 100 gives 500 of travel; at offset 0.5 the scrim has alpha 0.5
        // and translationY -350, at 0 it is -100 and invisible, at 1 it is -600.
        val sheetHeight = comparisonBottomSheet.height - comparisonBottomSheet.peekHeight
        val translationY = -(sheetHeight * slideOffset) - comparisonBottomSheet.peekHeight
        bottomSheetScrim.alpha = slideOffset
        bottomSheetScrim.translationY = translationY
    }

    override fun onBottomSheetStateChange(newState: Int) {
        // Expanded disables refresh and makes the scrim tappable; any other state re-enables
        // refresh and turns scrim taps off.
        refresherLayout.isEnabled = newState != BottomSheetBehavior.STATE_EXPANDED
        bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
    }
}
