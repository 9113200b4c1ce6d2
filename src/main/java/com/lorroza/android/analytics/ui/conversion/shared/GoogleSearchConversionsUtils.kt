/*
 * Builds the view models for the Google Search keyword screens. It produces ranked bar rows scaled
 * against a maximum, table rows showing each keyword's share of the totals followed by an others
 * row, and the string resource that names the chosen metric. Both list builders read one metric
 * per keyword through forMetric and format it with MetricLabeler. They sort ascending for
 * AVG_POSITION and descending for every other metric.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.googlesearch.GoogleMetricKeywords
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchConversionsUtils @Inject constructor(
    val stringResolver: StringResolver
) {

    /**
     * For AVG_POSITION a smaller value ranks higher, so keywords are sorted ascending, and the bar
     * scale is the largest avgPosition among the taken rows only. For other metrics the scale is
     * the largest value across all keywords. For example, clicks 3, 10 and 7 with itemLimit 2 give
     * rows 10 then 7, both scaled against 10.
     */
    fun getBarStepList(data: GoogleSearch, aggregationMetric: AggregationMetric, itemLimit: Int): List<BarStepItemViewModel> =
        if (aggregationMetric === AggregationMetric.AVG_POSITION) {
            data.keywords.sortedBy { it.metrics.forMetric(aggregationMetric).toFloat() }
                .take(itemLimit)
                .let { values ->
                    val maxValue = values.map { it.metrics.avgPosition }.maxOrNull() ?: 0f
                    values.map { toBarStepItem(it, maxValue, aggregationMetric) }
                }
        } else {
            val maxValue = getMaxValue(data, aggregationMetric)
            data.keywords
                .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
                .take(itemLimit)
                .map { toBarStepItem(it, maxValue, aggregationMetric) }
        }

    /**
     * The bar fraction comes from PercentageUtil relative to maxValue, and the value text gets an
     * empty suffix.
     */
    private fun toBarStepItem(metric: GoogleMetricKeywords, maxValue: Number, aggregationMetric: AggregationMetric) =
        BarStepItemViewModel(
            metric.keyword,
            MetricLabeler.getValueString(metric.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
            PercentageUtil.calcPercentage(metric.metrics.forMetric(aggregationMetric), maxValue)
        )

    /**
     * Each keyword's percentage is taken against data.totals, not against the sum of the listed
     * rows. The others row is appended after sorting, so it always ends the list, and with no
     * keywords it is the only row.
     */
    fun getTableItemList(data: GoogleSearch, aggregationMetric: AggregationMetric, showSecondColumn: Boolean): List<TableItemViewModel> {
        val totalValue = data.totals.forMetric(aggregationMetric)
        val keywords =
            if (aggregationMetric !== AggregationMetric.AVG_POSITION) {
                data.keywords.sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
            } else {
                data.keywords.sortedBy { it.metrics.forMetric(aggregationMetric).toFloat() }
            }
        val list = keywords.map {
            toTableItem(it.keyword, it.metrics.forMetric(aggregationMetric), aggregationMetric, totalValue, showSecondColumn)
        }.toMutableList()
        // add the "others" row
        list.add(toTableItem(stringResolver.getString(R.string.others), data.others.forMetric(aggregationMetric), aggregationMetric, totalValue, showSecondColumn))
        return list
    }

    /**
     * When calcPercentage yields null, the percentage column stays null instead of being
     * formatted. No row carries a link.
     */
    private fun toTableItem(label: String, metricValue: Number, aggregationMetric: AggregationMetric, totalValue: Number, showSecondColumn: Boolean) =
        TableItemViewModel(
            label,
            MetricLabeler.getValueString(metricValue, aggregationMetric, ""),
            PercentageUtil.calcPercentage(metricValue, totalValue)?.let { FormatUtils.formatPercentage(it) },
            TableViewModel.LinkType.NONE,
            "",
            showSecondColumn = showSecondColumn)

    /**
     * Used to scale the bar chart
     */
    private fun getMaxValue(data: GoogleSearch, aggregationMetric: AggregationMetric) =
        data.keywords.map { it.metrics.forMetric(aggregationMetric).toFloat() }.maxOrNull() ?: 0f

    /**
     * Only CLICKS, IMPRESSIONS, CLICK_THROUGH and AVG_POSITION map to a label. Any other metric
     * throws IllegalArgumentException.
     */
    @StringRes
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int =
        when(aggregationMetric) {
            AggregationMetric.CLICKS -> R.string.clicks
            AggregationMetric.IMPRESSIONS -> R.string.impressions
            AggregationMetric.CLICK_THROUGH -> R.string.click_rate
            AggregationMetric.AVG_POSITION -> R.string.avg_position
            else -> throw IllegalArgumentException("Unsupported AggregationMetric for Google Search: $aggregationMetric")
        }
}
