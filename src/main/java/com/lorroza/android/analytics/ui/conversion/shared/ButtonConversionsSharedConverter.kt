/*
 * Turns button conversion data into bar chart rows for a chosen metric. Buttons are ranked, cut to
 * a limit and scaled against the largest value, and each row gets a title built from the button
 * text and page.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ButtonConversionsSharedConverter @Inject constructor(val stringResolver: StringResolver) {

    fun getBarStepItems(conversions: Conversions, aggregationMetric: AggregationMetric, barItemLimit: Int): List<BarStepItemViewModel> {
        // The maximum spans all buttons and is taken before the limit and the zero filter; with no
        // buttons it is 0.
        val maxMetric = conversions.buttons.map { it.metrics }.maxByOrNull {
            it.forMetric(aggregationMetric).toFloat()
        }
        val maxNum = maxMetric?.forMetric(aggregationMetric)?.toFloat() ?: 0f

        // Rows are sorted by descending metric, then cut to barItemLimit, then zero values are
        // dropped, so the result can hold fewer rows than the limit: values 10, 5 and 0 with a
        // limit of 3 give two rows.
        return conversions.buttons
             .sortedByDescending { it.metrics.forMetric(aggregationMetric).toFloat() }
            .take(barItemLimit)
            .filter { !PercentageUtil.isZero(it.metrics.forMetric(aggregationMetric)) }
            .map { conversion -> toBarStepItem(conversion, maxNum, aggregationMetric) }
            .toList()
    }

    private fun toBarStepItem(button: Button, maxValue: Number, aggregationMetric: AggregationMetric): BarStepItemViewModel {
        val titleText = getDisplayString(button)

        return BarStepItemViewModel(
            titleText,
            MetricLabeler.getValueString(button.metrics.forMetric(aggregationMetric), aggregationMetric, ""),
            PercentageUtil.calcPercentage(button.metrics.forMetric(aggregationMetric), maxValue)
        )
    }

    fun getDisplayString(button: Button): String {
        // The page label is the last path segment: /shop/contact gives contact, and a trailing
        // slash gives an empty label.
        val buttonPage= button.path.split("/").lastOrNull() ?: ""

        return stringResolver.getString(R.string.conversion_item_format, button.buttonText, buttonPage)
    }

    @StringRes
    fun getMetricLabel(aggregationMetric: AggregationMetric): Int{
        return when (aggregationMetric) {
            AggregationMetric.VIEWS -> R.string.unique_views
            AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
            AggregationMetric.ENGAGEMENTS -> R.string.clicks
            else -> throw IllegalArgumentException("Unsupported AggregationMetric for Form Conversions: $aggregationMetric")
        }
    }
}
