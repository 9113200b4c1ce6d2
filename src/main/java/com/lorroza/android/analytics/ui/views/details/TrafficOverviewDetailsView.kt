/*
 * Hosts the traffic overview details screen: it injects its dependencies, inflates its layout and
 * routes user input (metric, granularity, comparison, help and carousel taps) to the presenter.
 * The presenter receives this view in onAttachedToWindow and pushes view models back through
 * renderViewModel, which redraws the metric selector, chart, granularity spinner and comparison
 * bottom sheet. The sheet's slide and state callbacks keep the scrim and the pull-to-refresh
 * layout in step with the sheet. Injection must come first in init, because getPresenter reads the
 * lateinit presenter and throws if it is read before injection.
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
import com.lorroza.android.analytics.ui.mvp.presenter.details.TrafficOverviewDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.MetricSelectorView
import com.lorroza.android.analytics.ui.views.components.CheckedAdapter
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.linechart.LineViewParent
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView
import com.lorroza.android.commons.util.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_bottom_sheet.view.legendContainer
import kotlinx.android.synthetic.main.view_bottom_sheet.view.selectedPeriodLegend
import kotlinx.android.synthetic.main.view_line_chart_parent.view.lineViewParent
import kotlinx.android.synthetic.main.view_traffic_overview_details.view.*

class TrafficOverviewDetailsView : BaseDetailsView, BaseView, BaseDataView<TrafficOverviewDetailsViewModel>, MetricSelectorView.Callbacks,
    LineViewParent.InterceptionListener, ComparisonBottomSheet.ComparisonBottomSheetCallbacks {

  @Inject lateinit var actionRouter: ActionRouter
  @Inject internal lateinit var presenter: TrafficOverviewDetailsPresenter
  @Inject lateinit var viewAnimator: DetailsViewAnimator

  companion object {
    private val LOG = Logger(TrafficOverviewDetailsView::class.java)
  }

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  private fun init(context: Context) {
    // The context must be a BaseActivity, or the cast throws ClassCastException; injection runs
    // before inflation so every injected field is set before any later step uses it.
    ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    View.inflate(context, R.layout.view_traffic_overview_details, this)
    ButterKnife.bind(this)
    findViewById<MetricSelectorView>(R.id.metric_selector).setCallbacks(this)
    findViewById<DetailsToolbarView>(R.id.toolbar).renderTitle(context.getString(R.string.traffic_overview))
    learnMoreIcon.setOnClickListener(TrackerOnClickListener({ onTutorialButtonClicked() }))
    super.init(this)

    // This view acts as the chart's interception listener, and carousel taps on the chart wrapper
    // are forwarded to the presenter with their anomaly timestamp and sign.
    lineViewParent.setInterceptionListener(this)
    chartWrapper.setCallback { anomalyTimestamp, isPositive -> onCarouselItemClicked(anomalyTimestamp, isPositive) }
  }

  override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Runs on every attach, so a view that is detached and attached again is handed to the
    // presenter again.
    presenter.setView(this)
  }

  override fun renderViewModel(renderable: TrafficOverviewDetailsViewModel) {
    super.resetViews()
    // An empty model skips the chart, spinner and sheet, but the timestamp snackbar below is still
    // shown in both cases.
    if (renderable.isEmpty) renderEmpty() else {
      findViewById<MetricSelectorView>(R.id.metric_selector).render(renderable.metrics, renderable.isHideComparison)
      renderChart(renderable)
      renderGranularitySpinner(renderable.validGranularities, renderable.selectedGranularity)
      renderBottomSheet(renderable)
    }
    if (renderable.timestamp != null) showTimestampSnackbar(renderable.timestamp)
  }

  protected fun onTutorialButtonClicked() {
    // Help taps go through the router's throttle rather than straight to the presenter.
    actionRouter.throttle(Action { presenter.onHelpLinkSelected() })
  }

  override fun onMetricSelected(metric: AggregationMetric) {
    presenter.onMetricSelected(metric)
  }

  private fun renderChart(renderable: TrafficOverviewDetailsViewModel) {
    // With more than one granularity, tapping the title opens the spinner; getText keeps any
    // styling in the title resource, while getString gives plain text. The listener is cleared
    // otherwise, so a re-render does not keep one from an earlier model.
    if (renderable.validGranularities.size > 1) {
      legendTitle.text = context.getText(renderable.chartTitle)
      legendTitle.setOnClickListener({ granularitySpinner.performClick() })
    } else {
      legendTitle.text = context.getString(renderable.chartTitle)
      legendTitle.setOnClickListener(null)
    }
    chartWrapper.renderChart(renderable.lineChartViewModel, renderable.isHideComparison)
  }

  private fun renderBottomSheet(renderable: TrafficOverviewDetailsViewModel) {
    val behavior = BottomSheetBehavior.from(comparisonBottomSheet)
    bottomSheetScrim.setOnClickListener { behavior.state = BottomSheetBehavior.STATE_COLLAPSED }
    // The scrim only takes clicks while the sheet is expanded; onBottomSheetStateChange switches
    // this.
    bottomSheetScrim.isClickable = false
    comparisonBottomSheet.render(renderable.comparisonViewModel, this)

    // Deferred to pre-draw so the legend container has a measured height. The peek height then
    // equals that height, so the collapsed sheet shows just the legend.
    selectedPeriodLegend.onPreDraw {
      comparisonBottomSheet.peekHeight = legendContainer.height
      // Keep the chart clear of the collapsed comparison sheet
      val bottomPadding = legendContainer.height.toFloat() + context.getDimension(R.dimen.unit)

      val layoutParams = chartWrapper.layoutParams as LinearLayout.LayoutParams
      // Only the bottom margin changes. If the legend is 120 px and the unit dimension is 8 px,
      // the chart gets a 128 px bottom margin.
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomPadding.toInt())
      chartWrapper.layoutParams = layoutParams

      viewAnimator.showDetails(
              lineChartDetailMetricWrapper
      ).start()
    }
  }

  private fun renderGranularitySpinner(items: List<Granularity>, selectedGranularity: Granularity) {

    // The old listener is removed before the adapter and selection are replaced, so this setup
    // does not report a selection through it.
    granularitySpinner.onItemSelectedListener = null

    val granularityText = items.map { granularity ->
      context.getString(GranularityFormatter.formatGranularityForPicker(granularity))
    }.toList()


    // The labels keep the order of items, so this index matches both lists.
    val selectedValue = items.indexOf(selectedGranularity)


    val adapter = CheckedAdapter(context, R.layout.spinner_dropdown_layout, granularityText)
    adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
    adapter.setSelectedPosition(selectedValue)
    granularitySpinner.adapter = adapter
    granularitySpinner.setSelection(selectedValue, true)

    // Each render adds a new subscription to the composite, and rxbinding's item-selection stream
    // emits the current position when subscribed. The presenter therefore hears the current
    // granularity on every render.
    RxAdapterView.itemSelections(granularitySpinner)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { position -> presenter.onGranularitySelected(items[position]) }
        .addToComposite(compositeDisposable)
  }

  override fun allowRefresh(allow: Boolean) {
    refresherLayout.isEnabled = allow
  }

  override fun onComparisonSelected(comparison: ComparisonType) {
    presenter.onComparisonSelected(comparison)
  }

  // Moves the scrim along with the sheet while it slides
  override fun onBottomSheetSlide(slideOffset: Float) {
    // Lifts the scrim to the sheet's top edge. With height 600, peek 100 and offset 0.5, the
    // translation is -(500 × 0.5) - 100 = -350; offset 0 gives -100 and offset 1 gives -600. The
    // alpha rises from 0 to 1 along with the offset.
    val newTranslationY = -((comparisonBottomSheet.height - comparisonBottomSheet.peekHeight) * slideOffset) - comparisonBottomSheet.peekHeight
    bottomSheetScrim.alpha = slideOffset
    bottomSheetScrim.translationY = newTranslationY
  }

  override fun onBottomSheetStateChange(newState: Int) {
    // Pull-to-refresh is off while the sheet is fully expanded, so gestures inside the sheet do
    // not start a refresh. Any other state turns it back on, overriding what allowRefresh set.
    refresherLayout.isEnabled = newState != BottomSheetBehavior.STATE_EXPANDED
    bottomSheetScrim.isClickable = newState == BottomSheetBehavior.STATE_EXPANDED
  }

  private fun onCarouselItemClicked(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
    presenter.onCarouselItemClicked(selectedAnomalyTimestamp, isPositive)
  }
}
