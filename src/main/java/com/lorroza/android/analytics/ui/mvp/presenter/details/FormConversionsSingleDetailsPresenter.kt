/*
 * Builds the single conversion details view model from the shared Conversions data for either one
 * form or one button. Which of the two it is depends on the ID found in Params. The base class is
 * given the form converter. The overridden convert chooses between the form and button converters
 * on each conversion.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView
import javax.inject.Inject

class FormConversionsSingleDetailsPresenter @Inject constructor(dataRelay: ConversionsRepositoryRelay,
                                                                private val formConverter: FormConversionsSingleDetailsConverter,
                                                                private val buttonConverter: ButtonConversionsSingleDetailsConverter,
                                                                private val params: Params)
    : BaseDataPresenter<FormConversionsSingleDetailsView, Conversions, ConversionsSingleDetailsViewModel>(dataRelay, formConverter) {

    /**
     * A FORM_ID takes precedence: if both IDs are present, the form converter is used and
     * BUTTON_ID is ignored. The cast is to a nullable String, so a missing key yields null, but a
     * non-String value throws ClassCastException.
     */
    override fun convert(data: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
        val formId = params.values["FORM_ID"] as String?
        if (formId != null) {
            return formConverter.convert(data, timestamp, formId)
        }

        // This point is reached only when FORM_ID is absent. If BUTTON_ID is absent as well,
        // IllegalArgumentException is thrown instead of producing a view model.
        val buttonId = params.values["BUTTON_ID"] as String?
        buttonId ?: throw IllegalArgumentException("Activity started without Form or Button ID")
        return buttonConverter.convert(data, timestamp, buttonId)
    }

}
