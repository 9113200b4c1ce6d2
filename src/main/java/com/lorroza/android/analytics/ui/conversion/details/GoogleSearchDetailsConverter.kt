/*
 * Builds the Google Search details screen for whichever metric MetricHelper currently holds as
 * selected. The shared conversion utilities supply the bar steps and table rows for that metric,
 * which are stacked under bar and table headers in one TableViewModel without links. A metric
 * selector is built alongside, with one tab per metric in the fixed search-metric order, each
 * showing that metric's total.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleSearchDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the Google Search data model to a view model.
 */
@Singleton
class GoogleSearchDetailsConverter @Inject constructor(
    private val sharedConverter: GoogleSearchConversionsUtils,
    private val metricHelper: MetricHelper,
    private val stringResolver: StringResolver
) : Converter<GoogleSearch, GoogleSearchDetailsViewModel> {

    override fun convert(data: GoogleSearch, timestamp: String?): GoogleSearchDetailsViewModel {
        // The selected metric is read from shared state on every call, so a change to it takes
        // effect on the next conversion.
        val selectedMetric = metricHelper.googleSearchMetric
        val tabMetrics = MetricHelper.GOOGLE_SEARCH_METRIC_ORDER
        val isAverage = selectedMetric.isAverageMetric()
        val chartTitle = stringResolver.getString(R.string.search_keyword)
        val tableTitle = stringResolver.getString(MetricLabeler.getColumnLabel(selectedMetric)).toUpperCase()
        val secondaryTitle = stringResolver.getString(R.string.percent)
        val barChartTitle = stringResolver.getString(R.string.google_search_keywords)
        val barChartSubtitle = stringResolver.getString(MetricLabeler.getLongLabel(selectedMetric))

        val barSteps = sharedConverter.getBarStepList(data, selectedMetric, BAR_LIMIT)
        // The percent column is shown only for an average metric, and the same flag is passed to
        // the row builder.
        val tableItems = sharedConverter.getTableItemList(data, selectedMetric, isAverage)
        val barHeaders = listOf(BarHeaderItemViewModel(barChartTitle, barChartSubtitle))
        val tableHeaders = listOf(
            TableHeaderItemViewModel(
                title = chartTitle,
                valueTitle = tableTitle,
                valueTitle2 = secondaryTitle,
                showSecondColumn = isAverage,
                showChevron = false
            )
        )
        val isEmptyState = tableItems.isEmpty() && barSteps.isEmpty()
        val listItems = barHeaders + barSteps + tableHeaders + tableItems

        val tableModel = TableViewModel(listItems, TableViewModel.LinkType.NONE, isEmptyState)
        val metrics = getTabMetrics(data.totals, selectedMetric, tabMetrics)
        return GoogleSearchDetailsViewModel(
            table = tableModel,
            metrics = metrics,
            timestamp = timestamp
        )
    }

    /**
     * One tab per metric, in the order of the given list, each built from the overall totals; the
     * selected metric is handed to the selector unchanged.
     */
    fun getTabMetrics(
        values: MetricValues,
        selectedMetric: AggregationMetric,
        metrics: List<AggregationMetric>
    ): MetricSelectorViewModel {
        val tabs = metrics.map { forMetric(it, values) }
        return MetricSelectorViewModel(tabs, selectedMetric)
    }

    /**
     * A tab carries no comparison data and is flagged empty when its total converts to 0.0f, so a
     * metric with a zero total shows as empty.
     */
    private fun forMetric(metric: AggregationMetric, totals: MetricValues): TabViewModel {
        val label = sharedConverter.getMetricLabel(metric)
        val number = totals.forMetric(metric)
        return TabViewModel(
            tabTitle = label,
            metric = metric,
            value = MetricLabeler.getValueString(number, metric, ""),
            tabComparisonViewModel = null,
            empty = number.toFloat() == 0.0f
        )
    }

    companion object {
        /**
         * Passed only to the bar step builder; the table row builder does not receive it.
         */
        private const val BAR_LIMIT = 6
    }
}
