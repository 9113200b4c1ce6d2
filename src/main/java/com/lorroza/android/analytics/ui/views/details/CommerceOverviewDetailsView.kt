/*
 * Renders the sales overview details screen from one CommerceOverviewDetailsViewModel: a metric
 * selector, a line chart whose legend title can open a granularity spinner, and a comparison
 * bottom sheet. When the view is built it injects its dependencies and inflates its layout, and
 * each time it is attached to a window it hands itself to the presenter. The presenter pushes view
 * models into renderViewModel. User choices of metric, granularity, comparison and the help icon
 * flow back to the presenter through the callback methods. Bottom sheet slides and state changes
 * drive a scrim's alpha, offset and clickability, and pull-to-refresh is switched off while the
 * sheet is expanded.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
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
import com.lorroza.android.analytics.ui.mvp.presenter.details.CommerceOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import com.lorroza.android.commons.util.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_bottom_sheet.view.legendContainer
import kotlinx.android.synthetic.main.view_bottom_sheet.view.selectedPeriodLegend
import kotlinx.android.synthetic.main.view_line_chart_parent.view.lineViewParent
import kotlinx.android.synthetic.main.view_commerce_overview_details.view.*

class CommerceOverviewDetailsView : BaseDetailsView, BaseView, BaseDataView<CommerceOverviewDetailsViewModel>, MetricSelectorView.Callbacks,
        LineViewParent.InterceptionListener, ComparisonBottomSheet.ComparisonBottomSheetCallbacks {

    companion object {
        private val LOG = Logger(CommerceOverviewDetailsView::class.java)
    }

    // Injected in init; reading any of these lateinit fields before that throws
    // UninitializedPropertyAccessException.
    @Inject lateinit var actionRouter: ActionRouter
    @Inject internal lateinit var presenter: CommerceOverviewDetailsPresenter
    @Inject lateinit var viewAnimator: DetailsViewAnimator

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

    // The order matters: injection comes first so the presenter and animator exist, and inflation
    // must precede ButterKnife.bind and every synthetic view lookup below. The context must be a
    // BaseActivity, or the cast throws ClassCastException.
    private fun init(context: Context) {
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        View.inflate(context, R.layout.view_commerce_overview_details, this)
        ButterKnife.bind(this)

        metric_selector.setCallbacks(this)
        toolbar.renderTitle(context.getString(R.string.sales_overview))
        learnMoreIcon.setOnClickListener(TrackerOnClickListener(View.OnClickListener { onTutorialButtonClicked() }))

        super.init(this)

        lineViewParent.setInterceptionListener(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    // The presenter is given this view on every attach, so a re-attached view reconnects to it.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    // The timestamp snackbar is shown whenever a timestamp is present, whether the model is empty
    // or not.
    override fun renderViewModel(renderable: CommerceOverviewDetailsViewModel) {
        super.resetViews()

        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            metric_selector.render(renderable.metrics, renderable.isHideComparison)
            renderChart(renderable)
            renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
            renderBottomSheet(renderable)
        }

        renderable.timestamp?.let {
            showTimestampSnackbar(it)
        }
    }

    protected fun onTutorialButtonClicked() {
        actionRouter.throttle(Action { presenter.onHelpLinkSelected() })
    }

    override fun onMetricSelected(metric: AggregationMetric) {
        presenter.onMetricSelected(metric)
    }

    // With more than one granularity, getText keeps any styling in the title and a tap opens the
    // spinner. Otherwise the title is plain text and the click listener is removed, so tapping
    // does nothing.
    private fun renderChart(renderable: CommerceOverviewDetailsViewModel) {
        if (renderable.validGranularities.size > 1) {
            legendTitle.text = context.getText(renderable.chartTitle)
            legendTitle.setOnClickListener { granularitySpinner.performClick() }
        } else {
            legendTitle.text = context.getString(renderable.chartTitle)
            legendTitle.setOnClickListener(null)
        }

        chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
    }

    // The scrim starts unclickable; onBottomSheetStateChange makes it clickable only when the
    // sheet is expanded, and a tap then collapses the sheet.
    private fun renderBottomSheet(renderable: CommerceOverviewDetailsViewModel) {
        val bottomSheetBehavior = BottomSheetBehavior.from(comparisonBottomSheet)
        bottomSheetScrim.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }

        bottomSheetScrim.isClickable = false
        comparisonBottomSheet.render(renderable.comparisonViewModel, this)
        // Deferred to pre-draw so that legendContainer has been measured; reading its height
        // earlier could give zero.
        selectedPeriodLegend.onPreDraw {
            // The collapsed sheet shows just the legend. The margin below then works out as, for
            // example, a 120 px legend plus an 8 px unit giving 128 px.
            comparisonBottomSheet.peekHeight = legendContainer.height

            //update chart wrapper bottom margin to the legend height plus one unit
            val margin: Int = (legendContainer.height + context.getDimension(R.dimen.unit)).toInt()
            // The cast requires chartWrapper to sit in a LinearLayout. Assigning the params back
            // is what applies the new margin.
            val lp = chartWrapper.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, margin)
            chartWrapper.layoutParams = lp

            // Fades the metric details in only after the layout sizes are known.
            viewAnimator.showDetails(lineChartDetailMetricWrapper).start()
        }
    }

    private fun renderGranularitySpinner(availableGranularities: List<Granularity>, selectedGranularity: Granularity) {
        // The old listener is cleared before the adapter and selection are replaced, so the
        // rebuild does not report the programmatic selection as a user choice.
        granularitySpinner.onItemSelectedListener = null

        val granularityLabels = availableGranularities.map { context.getString(GranularityFormatter.formatGranularityForPicker(it)) }.toList()
        val selectedGranularityPosition = availableGranularities.indexOf(selectedGranularity)
        val spinnerAdapter = CheckedAdapter(
                this.context, R.layout.spinner_dropdown_layout, granularityLabels)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinnerAdapter.setSelectedPosition(selectedGranularityPosition)
        granularitySpinner.setAdapter(spinnerAdapter)
        granularitySpinner.setSelection(selectedGranularityPosition, true)

        // Each spinner position is mapped back through the same availableGranularities list that
        // built the labels, so position and granularity stay aligned. The subscription joins
        // compositeDisposable.
        RxAdapterView.itemSelections(granularitySpinner)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { itemPosition -> presenter.onGranularitySelected(availableGranularities[itemPosition]) }
                .addToComposite(compositeDisposable)
    }

    // onBottomSheetStateChange also sets this switch, so whichever call comes last decides.
    override fun allowRefresh(allow: Boolean) {
        refresherLayout.setEnabled(allow)
    }

    override fun onComparisonSelected(comparison: ComparisonType) {
        presenter.onComparisonSelected(comparison)
    }

    override fun onBottomSheetSlide(slideOffset: Float) {
        // Example: a sheet height of 600 and a peek height of 100 give -100 at offset 0, -350 at
        // offset 0.5 and -600 at offset 1, so the scrim tracks the sheet's top edge. Alpha follows
        // the offset from transparent to opaque.
        val moveTo = -((comparisonBottomSheet.height - comparisonBottomSheet.peekHeight) * slideOffset) - comparisonBottomSheet.peekHeight
        bottomSheetScrim.alpha = slideOffset
        bottomSheetScrim.translationY = moveTo
    }

    // While the sheet is expanded, refresh is disabled so drags move the sheet, and the scrim
    // accepts taps to collapse it.
    override fun onBottomSheetStateChange(newState: Int) {
        refresherLayout.setEnabled(newState != BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
    }
}
