package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsSharedConverter @Inject constructor(val stringResolver: StringResolver) {

    /**
     * Returns a list of [BarStepItemViewModel] limited to [barItemLimit]. Bar items are derived from
     * [Conversions] with [Form] objects.  [Form] are ordered descending by [AggregationMetric] where values
     * of zero are not used. [aggregationMetric] is used to determine percentage length of bars.
     */
    fun getBarStepItems(conversions: Conversions, aggregationMetric: AggregationMetric, barItemLimit: Int): List<BarStepItemViewModel> {
        // The maximum is taken over every form before the limit and zero filter, so bar lengths
        // are relative to the largest form overall. With no forms it is null and the scale falls
        // back to 0.
        val maxForm = conversions.forms.map { it.metrics }.maxByOrNull { it.forMetric(aggregationMetric).toFloat() }
        val maxValue = maxForm?.forMetric(aggregationMetric)?.toFloat() ?: 0f
        // The limit is applied before zero-valued forms are dropped, so zeros still use up slots
        // and the result can have fewer than barItemLimit items.
        return conversions.forms
                .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
                .take(barItemLimit)
                .filterNot { PercentageUtil.isZero(it.metrics.forMetric(aggregationMetric)) }
                .map { toBarStepItem(it, maxValue, aggregationMetric) }
    }


    /**
     * Converts [Form] to [BarStepItemViewModel] based on [aggregationMetric] and [maxValue]
     */
    private fun toBarStepItem(form: Form, maxValue: Number, aggregationMetric: AggregationMetric): BarStepItemViewModel {
        return BarStepItemViewModel(
                label = getDisplayString(form),
                valueText = MetricLabeler.getValueString(form.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
                fillPercentage = PercentageUtil.calcPercentage(form.metrics.forMetric(aggregationMetric), maxValue)
        )
    }

    /**
     * A Form Name is followed by <path-name>, where path-name is the last part of formPath split at [/] .
     */
    fun getDisplayString(form: Form): String {
        // The last segment after the final "/" is used, so "/pages/contact" gives "contact". A
        // path ending in "/" gives an empty name.
        val paths = form.path.split("/")
        val path: String = if (paths.isNotEmpty()) paths[paths.size - 1] else ""
        return stringResolver.getString(R.string.conversion_item_format, form.formName, path)
    }

    /**
     * Returns a label for a widget based on [AggregationMetric]
     */
    @StringRes
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int {
        // Only these three metrics are valid for form conversions; any other one throws.
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> R.string.unique_views
            AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
            AggregationMetric.ENGAGEMENTS -> R.string.submissions
            else -> throw IllegalArgumentException("Unsupported AggregationMetric for Form Conversions: $aggregationMetric");
        }
    }
}
