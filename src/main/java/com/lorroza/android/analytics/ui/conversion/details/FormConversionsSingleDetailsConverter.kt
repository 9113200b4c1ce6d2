/*
 * Builds the details screen for a single form chosen by id: a fixed title, plus six label/value
 * rows for that form. Callers must use the three-argument convert, because the interface's
 * two-argument convert always throws NotImplementedError. When no form has the id, the screen
 * still gets its title and timestamp but an empty row list.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsSingleDetailsConverter @Inject constructor(
    private val stringResolver: StringResolver
) : Converter<Conversions, ConversionsSingleDetailsViewModel> {

    /**
     * Required by Converter, but a single-form screen cannot be built without an id.
     */
    override fun convert(conversions: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
        throw NotImplementedError("default convert() not implemented for this converter")
    }

    fun convert(conversions: Conversions, timestamp: String?, id:String): ConversionsSingleDetailsViewModel {
        val title = stringResolver.getString(R.string.form_conversions_details)
        // find returns the first form whose id matches, so later forms with a duplicate id are
        // ignored; an unknown id gives null.
        val form = conversions.forms.find { it.id == id }
        // A missing form yields an empty row list instead of an error.
        val metricViewModel = form?.let { convert(it) } ?: emptyList<ConversionsSingleItemDetail>()
        return ConversionsSingleDetailsViewModel(title, metricViewModel, timestamp)
    }
    /**
     * Rows come in a fixed order: form name, page path, button text, then submissions, unique
     * views and conversion rate. The submissions row shows the ENGAGEMENTS value, and each number
     * is formatted by MetricLabeler with an empty third argument.
     */
    private fun convert(model: Form): List<ConversionsSingleItemDetail> {
        return listOf(
            ConversionsSingleItemDetail(stringResolver.getString(R.string.form_name), model.formName),
            ConversionsSingleItemDetail(stringResolver.getString(R.string.page), model.path),
            ConversionsSingleItemDetail(stringResolver.getString(R.string.button_text), model.buttonText),
            ConversionsSingleItemDetail(stringResolver.getString(R.string.submissions),
                MetricLabeler.getValueString(model.metrics.forMetric(AggregationMetric.ENGAGEMENTS), AggregationMetric.ENGAGEMENTS,"")
            ),
            ConversionsSingleItemDetail(stringResolver.getString(R.string.unique_views),
                MetricLabeler.getValueString(model.metrics.forMetric(AggregationMetric.VIEWS), AggregationMetric.VIEWS, "")),
            ConversionsSingleItemDetail(stringResolver.getString(R.string.conversion_rate),
                MetricLabeler.getValueString(model.metrics.forMetric(AggregationMetric.CONVERSION_RATE), AggregationMetric.CONVERSION_RATE, ""))
        )
    }

    companion object {
        private val LOG = Logger(FormConversionsSingleDetailsConverter::class.java)

    }
}
