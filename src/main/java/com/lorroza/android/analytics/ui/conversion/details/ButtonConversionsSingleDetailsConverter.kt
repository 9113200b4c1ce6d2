/*
 * Builds the detail screen for one button, chosen by id from a Conversions snapshot. The screen
 * has a title and six label/value rows: text, page, destination, submissions, unique views and
 * conversion rate. The interface's two-argument convert always throws NotImplementedError, so
 * callers must use the overload that takes an id. If no button matches the id, the title and
 * timestamp are still set and the detail list is empty.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ButtonConversionsSingleDetailsConverter @Inject constructor(private val stringResolver: StringResolver) : Converter<Conversions, ConversionsSingleDetailsViewModel> {

    /**
     * The interface signature cannot carry a button id, so this entry point always fails.
     */
    override fun convert(conversions: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
        //standard api not implemented for this
        throw NotImplementedError("default convert() not implemented for this converter")
    }

    /**
     * Only the first button with a matching id is used, and any duplicates are ignored. A missing
     * id produces an empty detail list rather than an error.
     */
    fun convert(conversions: Conversions, timestamp: String?, id: String): ConversionsSingleDetailsViewModel {
        val title = stringResolver.getString(R.string.button_conversions_details)
        val details = conversions.buttons.firstOrNull { it.id == id }?.let { convert(it) } ?: listOf<ConversionsSingleItemDetail>()
        return ConversionsSingleDetailsViewModel(title, details, timestamp)
    }

    /**
     * The rows always come in this fixed order. Text, page and destination URL are shown exactly
     * as stored. Submissions are read from the ENGAGEMENTS metric, and every numeric value is
     * formatted by MetricLabeler with an empty suffix argument.
     */
    private fun convert(button: Button): List<ConversionsSingleItemDetail> =
            listOf(
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.button_text),
                            button.buttonText),
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.page),
                            button.path),
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.destination_url),
                            button.clickthroughUrl),
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.submissions),
                            MetricLabeler.getValueString(button.metrics.forMetric(AggregationMetric.ENGAGEMENTS), AggregationMetric.ENGAGEMENTS, "")),
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.unique_views),
                            MetricLabeler.getValueString(button.metrics.forMetric(AggregationMetric.VIEWS), AggregationMetric.VIEWS, "")),
                    ConversionsSingleItemDetail(
                            stringResolver.getString(R.string.conversion_rate),
                            MetricLabeler.getValueString(button.metrics.forMetric(AggregationMetric.CONVERSION_RATE), AggregationMetric.CONVERSION_RATE, ""))
            )

    companion object {
        private val LOG = Logger(ButtonConversionsSingleDetailsConverter::class.java)
    }
}
