/*
 * Turns a Conversions model into the form-conversions details screen: a bar chart and a table for
 * the metric that MetricHelper currently selects, plus a row of metric tabs built from the totals
 * for all forms. convert reads the selected metric once and passes it to both parts. As a result,
 * the table's sort order, value column, percentage column and selected tab all follow the same
 * metric. Only VIEWS, ENGAGEMENTS and CONVERSION_RATE are handled; any other metric makes the
 * table helpers throw IllegalArgumentException.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only its injected collaborators as state, so one shared singleton instance serves every
 * conversion.
 */
@Singleton
class FormConversionsDetailsConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val stringResolver: StringResolver,
    private val sharedConverter: FormConversionsSharedConverter
) : Converter<Conversions, ConversionsDetailsViewModel> {

    override fun convert(conversions: Conversions, timestamp: String?): ConversionsDetailsViewModel {
        // The metric is read once here and handed to both builders, so the table and the selected
        // tab use the same metric.
        val metric = metricHelper.formConversionsMetric
        return ConversionsDetailsViewModel(
            getTableViewModel(conversions, metric),
            getTabMetrics(conversions.totals.formTotals, metric, MetricHelper.CONVERSIONS_METRIC_ORDER),
            timestamp
        )
    }

    /**
     * Builds the list in display order: bar header, the bar steps (at most BAR_LIMIT requested),
     * table header, then one row per form sorted by the metric. getSortedForms runs first, so an
     * unsupported metric throws before any strings are resolved.
     */
    private fun getTableViewModel(model: Conversions, metric: AggregationMetric): TableViewModel {
        val forms = getSortedForms(model.forms, metric)
        val barTitle = stringResolver.getString(R.string.form_conversions)

        val value1Title = stringResolver.getString(sharedConverter.getMetricLabel(metric))
        val value2Title = stringResolver.getString(R.string.form_conversions_table_header_title)
        // Conversion rate is a ratio, so its rows get no share-of-total column; getTotal and
        // getTableValue2Title return 0f and null for the same case.
        val showPercentage = metric != AggregationMetric.CONVERSION_RATE
        val linkType = LinkType.DRILLDOWN
        val total = getTotal(model.forms, metric)
        val barStepItems = sharedConverter.getBarStepItems(model, metric, BAR_LIMIT)
        val tableItems = forms.map { toTableItem(it, total, linkType, showPercentage, metric) }

        // The last argument is true only when the shared converter produced no bar steps.
        return TableViewModel(
            listOf(BarHeaderItemViewModel(barTitle, value1Title)) +
                    barStepItems +
                    listOf(TableHeaderItemViewModel(value2Title.toUpperCase(), value1Title.toUpperCase(), getTableValue2Title(metric), showPercentage, true)) +
                    tableItems,
            linkType,
            barStepItems.isEmpty()
        )
    }

    /**
     * Highest value first. sortedByDescending is stable, so forms with equal values keep their
     * incoming order, and it returns a new list without touching the input.
     */
    private fun getSortedForms(forms: List<Form>, metric: AggregationMetric) : List<Form> {
        return when (metric) {
            AggregationMetric.VIEWS -> forms.sortedByDescending { form -> form.metrics.uniqueViews }
            AggregationMetric.CONVERSION_RATE -> forms.sortedByDescending { form -> form.metrics.conversionRate }
            AggregationMetric.ENGAGEMENTS -> forms.sortedByDescending { form -> form.metrics.engagements }
            else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
        }
    }

    /**
     * Sums the metric over every form; this sum is the denominator for each row's percentage.
     * Example: unique views of 30 and 10 give 40, so the first row passes 30 and 40 to
     * PercentageUtil.calcPercentage. An empty list sums to 0.
     */
    private fun getTotal(forms: List<Form>, metric: AggregationMetric) : Number {
        return when (metric) {
            AggregationMetric.VIEWS -> forms.sumBy { form -> form.metrics.uniqueViews }
            // No sum is meaningful for a rate; this 0f goes with the percentage column, which is
            // hidden for this metric.
            AggregationMetric.CONVERSION_RATE -> 0f
            AggregationMetric.ENGAGEMENTS -> forms.sumBy { form -> form.metrics.engagements }
            else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
        }
    }

    /**
     * Sets the header of the second value column: the percent label for the count metrics, and
     * null for conversion rate, matching showPercentage being false.
     */
    private fun getTableValue2Title(metric: AggregationMetric): String? {
        return when (metric) {
            AggregationMetric.VIEWS, AggregationMetric.ENGAGEMENTS ->  stringResolver.getString(R.string.percent)
            AggregationMetric.CONVERSION_RATE -> null
            else -> throw IllegalArgumentException("Unsupported metric for Form Conversions: $metric")
        }
    }

    private fun toTableItem(
        form: Form,
        total: Number,
        linkType: LinkType,
        showSecondColumn: Boolean,
        metric: AggregationMetric
    ): TableItemViewModel {
        // Each row shows the form's display string and its formatted metric value. The third field
        // holds the percentage formatted by FormatUtils when calcPercentage returns non-null, and
        // stays null otherwise. form.id goes into the row; FormConversionsSingleDetailsConverter
        // looks forms up by that same id.
        return TableItemViewModel(
            sharedConverter.getDisplayString(form),
            MetricLabeler.getValueString(form.metrics.forMetric(metric), metric,""),
            PercentageUtil.calcPercentage(form.metrics.forMetric(metric), total)?.let { FormatUtils.formatPercentage(it) },
            TableViewModel.LinkType.DRILLDOWN,
            form.id,
            showSecondColumn
        )
    }

    /**
     * Returns a [MetricSelectorViewModel] containing a tab for each of [metrics], with [selectedMetric] selected.
     *
     * @return MetricSelectorViewModel containing the given metrics
     */
    fun getTabMetrics(values: MetricValues,
                      selectedMetric: AggregationMetric,
                      metrics: List<AggregationMetric>): MetricSelectorViewModel = MetricSelectorViewModel(
        metrics.map { forMetric(it, values) }, selectedMetric)

    /**
     * Builds one tab from the shared converter's label resource, the formatted total and a last
     * flag that is true when the total is zero. For example, 0 engagements gives true, while 12
     * gives false.
     */
    private fun forMetric(metric: AggregationMetric, values: MetricValues): TabViewModel {
        val metricName = sharedConverter.getMetricLabel(metric)
        val value = values.forMetric(metric)
        val meta = MetricLabeler.getValueString(value,metric,"")

        return TabViewModel(metricName, metric, meta, null, value.toFloat() == 0f)
    }

    companion object {
        private val LOG = Logger(IpDetailsPresenter::class.java)
        /**
         * Upper limit on bar steps requested from the shared converter; forms beyond it still
         * appear as table rows.
         */
        private const val BAR_LIMIT = 6
    }
}
