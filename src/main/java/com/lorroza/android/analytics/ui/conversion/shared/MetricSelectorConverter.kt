/*
 * Builds the metric selector view model from a list of metrics. For each metric it takes the tab
 * label from MetricLabeler, reads the value from MetricValues, formats it with the store currency
 * and wraps the result in a TabViewModel, keeping the input order. getTabMetrics adds an optional
 * percentage-change comparison for each metric. The top-product variant drops the comparison and
 * instead marks a tab empty when that metric's product ranking has no items. Each metric passed in
 * must be one that getTabLabel accepts, otherwise its IllegalArgumentException propagates out of
 * the builder.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision
import com.lorroza.android.analytics.model.commerce.CommerceRankItem
import com.lorroza.android.analytics.model.commerce.CommerceTops
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel

fun getTabMetrics(
        values: MetricValues,
        selectedMetric: AggregationMetric,
        metrics: List<AggregationMetric>,
        settings: AnalyticsSettings,
        comparisonType: ComparisonType?,
        changes: Map<AggregationMetric, Float>?): MetricSelectorViewModel {

    // One tab per metric, in list order; selectedMetric is handed over without being looked up in
    // the list.
    val converted = metrics.map { metric -> forMetric(metric, values, settings, comparisonType, changes) }
    return MetricSelectorViewModel(converted, selectedMetric)
}

private fun forMetric(metric: AggregationMetric,
                      values: MetricValues,
                      settings: AnalyticsSettings,
                      selectedPeriod: ComparisonType?,
                      changes: Map<AggregationMetric, Float>?): TabViewModel {
    val label = MetricLabeler.getTabLabel(metric)
    val value = values.forMetric(metric)
    val formatted = MetricLabeler.getValueString(value, metric, settings.storeCurrency)

    val comparison = comparisonForMetric(metric, selectedPeriod, changes)
    // The empty flag is true only when the value is exactly zero after Float conversion: 0 visits
    // gives true, while a 0.004 conversion rate gives false.
    return TabViewModel(label, metric, formatted, comparison, value.toFloat() == 0f)
}

private fun comparisonForMetric(metric: AggregationMetric,
                                selectedPeriod: ComparisonType?,
                                changes: Map<AggregationMetric, Float>?): TabViewModel.TabComparisonViewModel? {
    // A null map and a map without this metric both produce a null comparison, so the tab shows no
    // change.
    val change = changes?.get(metric)
    if (change != null) {
        val purposeStringResId = getLabelForComparison(selectedPeriod)
        val changeString = FormatUtils.formatPercentageAbsolute(change)
        val isPositive = FormatUtils.isPositive(change)
        val visible = FormatUtils.hasChange(change)
        // The comparison is built even when hasChange is false; in that case the visible flag, not
        // a null result, is what hides it.
        return TabViewModel.TabComparisonViewModel(changeString, purposeStringResId, isPositive, visible)
    }
    return null
}

fun getTopProductTabMetricsSansComparison(
        values: MetricValues,
        commerceTops: CommerceTops,
        selectedMetric: AggregationMetric,
        metrics: List<AggregationMetric>,
        settings: AnalyticsSettings
): MetricSelectorViewModel {
    // The ranking is fetched at PRODUCT division separately for each metric's tab.
    val converted = metrics.map { metric ->
        val itemList = commerceTops.getRanking(metric, CommerceRankDivision.PRODUCT)
        forTopProductMetricSansComparison(metric, values, settings, itemList)
    }
    return MetricSelectorViewModel(converted, selectedMetric)
}

fun forTopProductMetricSansComparison(
        metric: AggregationMetric,
        values: MetricValues,
        settings: AnalyticsSettings,
        itemList: List<CommerceRankItem>
): TabViewModel {
    val label = MetricLabeler.getTabLabel(metric)
    val value = values.forMetric(metric)
    val formatted = MetricLabeler.getValueString(value, metric, settings.storeCurrency)

    // Either condition makes the tab empty; for example, 500 in revenue with an empty ranking
    // still yields an empty tab. The comparison is always null here.
    val isEmpty = value.toFloat() == 0f || itemList.isEmpty()
    return TabViewModel(label, metric, formatted, null, isEmpty)
}
