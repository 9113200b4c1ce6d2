/*
 * Turns a Conversions snapshot into the button-conversions details screen. The table and the
 * metric tabs both use the metric that MetricHelper currently selects. The table rows run in this
 * order: a bar header, the bar steps from the shared converter (capped by BAR_LIMIT), a column
 * header, and one row per button sorted by that metric. The tabs are built from the button totals
 * in the fixed conversions metric order. Only VIEWS, CONVERSION_RATE and ENGAGEMENTS are handled;
 * the helpers throw IllegalArgumentException for any other metric, so the selected metric must be
 * one of these three.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.conversions.ConversionMetricValues
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The metric is read from MetricHelper on every convert call, so this singleton keeps no
 * per-screen state beyond its injected collaborators.
 */
@Singleton
class ButtonConversionsDetailsConverter @Inject constructor(private val metricHelper: MetricHelper,
                                                            private val stringResolver: StringResolver,
                                                            private val sharedConverter: ButtonConversionsSharedConverter
) : Converter<Conversions, ConversionsDetailsViewModel> {

    /**
     * The timestamp is passed through untouched. If the metric changes, the table and the tab
     * selection change together because both receive the same value.
     */
    override fun convert(conversions: Conversions, timestamp: String?): ConversionsDetailsViewModel {
        val metric = metricHelper.buttonConversionsMetric
        val tableViewModel = getTableViewModel(conversions, metric)
        val tabMetrics = getTabMetrics(conversions.totals.buttonTotals, metric, MetricHelper.CONVERSIONS_METRIC_ORDER)
        return ConversionsDetailsViewModel(tableViewModel, tabMetrics, timestamp)
    }

    /**
     * Bar steps are placed before the table header so the chart appears above the table. The empty
     * flag depends only on barSteps, so a result with button rows but no bar steps is still marked
     * empty.
     */
    private fun getTableViewModel(conversions: Conversions, aggregationMetric: AggregationMetric): TableViewModel {
        val sortedButtons = getSortedButtons(conversions.buttons, aggregationMetric)
        val barHeaderTitle = stringResolver.getString(R.string.button_conversions)
        val barHeaderAxisLabel = stringResolver.getString(sharedConverter.getMetricLabel(aggregationMetric))
        val tableValue1Title = stringResolver.getString(R.string.button_conversions_table_header_title).toUpperCase()
        val tableValue2AxisLabel = barHeaderAxisLabel.toUpperCase()
        val tableValue2Title = getTableValue2Title(aggregationMetric)
        val linkType = TableViewModel.LinkType.DRILLDOWN
        // With CONVERSION_RATE the percent column is hidden. This matches getTableValue2Title
        // returning null and getTotal returning 0f for the same metric.
        val shouldShowSecondColumn = aggregationMetric !== AggregationMetric.CONVERSION_RATE
        val total = getTotal(conversions.totals.buttonTotals, aggregationMetric)
        val barSteps = sharedConverter.getBarStepItems(conversions, aggregationMetric, BAR_LIMIT)
        val items: List<TableItemViewModel> = sortedButtons.map { toTableItem(it, total, linkType, shouldShowSecondColumn, aggregationMetric) }

        val barHeaderItemViewModel = BarHeaderItemViewModel(barHeaderTitle, barHeaderAxisLabel)
        val tableHeaders = TableHeaderItemViewModel(tableValue1Title, tableValue2AxisLabel, tableValue2Title, shouldShowSecondColumn, true)

        return TableViewModel(listOf(barHeaderItemViewModel) + barSteps + listOf(tableHeaders) + items, linkType, barSteps.isEmpty())
    }

    /**
     * Sorts from highest to lowest. sortedByDescending is stable, so buttons with equal values
     * keep their input order.
     */
    private fun getSortedButtons(buttons: List<Button>, aggregationMetric: AggregationMetric): List<Button> {
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> buttons.sortedByDescending { it.metrics.uniqueViews }
            AggregationMetric.CONVERSION_RATE -> buttons.sortedByDescending { it.metrics.conversionRate }
            AggregationMetric.ENGAGEMENTS -> buttons.sortedByDescending { it.metrics.engagements }
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")

        }
    }

    /**
     * CONVERSION_RATE has no meaningful total, so 0f is returned. The percentage computed from it
     * is never shown because that column is hidden for this metric.
     */
    private fun getTotal(totals: ConversionMetricValues, aggregationMetric: AggregationMetric): Number {
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> totals.uniqueViews
            AggregationMetric.CONVERSION_RATE -> 0f
            AggregationMetric.ENGAGEMENTS -> totals.engagements
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")
        }
    }

    private fun getTableValue2Title(aggregationMetric: AggregationMetric): String? {
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> stringResolver.getString(R.string.percent)
            AggregationMetric.CONVERSION_RATE -> null
            AggregationMetric.ENGAGEMENTS -> stringResolver.getString(R.string.percent)
            else -> throw IllegalArgumentException("Unsupported metric for Button Conversions: $aggregationMetric")
        }
    }

    /**
     * The value is the button's own metric formatted by MetricLabeler. The percentage string stays
     * null whenever calcPercentage returns null; otherwise it is formatted with FormatUtils.
     */
    private fun toTableItem(button: Button, total: Number, linkType: TableViewModel.LinkType, shouldShowSecondColumn: Boolean, aggregationMetric: AggregationMetric): TableItemViewModel {
        val vp = PercentageUtil.calcPercentage(button.metrics.forMetric(aggregationMetric), total)
        val v = if (vp != null) FormatUtils.formatPercentage(vp) else null

        return TableItemViewModel(
                sharedConverter.getDisplayString(button),
                MetricLabeler.getValueString(button.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                v,
                linkType,
                button.id,
                shouldShowSecondColumn)
    }

    /**
     * Public so callers can build tabs on their own. It creates one tab per entry in metrics, in
     * list order, and selectedMetric marks the active tab.
     */
    fun getTabMetrics(values: MetricValues, selectedMetric: AggregationMetric, metrics: List<AggregationMetric>): MetricSelectorViewModel {
        val data = metrics.map { metric -> forMetric(metric, values) }
        return MetricSelectorViewModel(data, selectedMetric)
    }

    /**
     * emptyData is true only when the value converts to exactly 0f. For example, 0 engagements
     * flags the tab as empty, while any nonzero rate does not.
     */
    private fun forMetric(metric: AggregationMetric, values: MetricValues): TabViewModel {
        val label = sharedConverter.getMetricLabel(metric)
        val value = values.forMetric(metric)
        val valStr = MetricLabeler.getValueString(value, metric, "")
        val emptyData = value.toFloat() == 0f
        return TabViewModel(label, metric, valStr, null, emptyData)
    }


    companion object {
        /**
         * Passed to getBarStepItems as the maximum number of bar steps.
         */
        private const val BAR_LIMIT = 6

        private val LOG = Logger(ButtonConversionsDetailsConverter::class.java)
    }
}
