/*
 * Builds the abandoned cart funnel detail model from an AbandonedCart's totals as five ordered
 * stages: carts, abandoned, recoverable, emailed and recovered. Each stage is a step scaled
 * against total checkouts, paired with a transition to the next stage. A flag derived from the
 * time helper tells whether recovered figures apply.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.conversion.shared.AbandonedCartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel.FunnelPortion

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbandonedCartDetailsConverter @Inject constructor(
        private val timeHelper: TimeHelper
) :
        Converter<AbandonedCart, AbandonedCartDetailsViewModel> {

    override fun convert(dataModel: AbandonedCart, timestamp: String?): AbandonedCartDetailsViewModel {
        val totals = dataModel.totals

        // This is false only when the selected period is a day and the day option is today. Any
        // other period or option gives true.
        val hasRecovered = !((timeHelper.selectedTimePeriod == TimePeriod.DAY) && (timeHelper.selectedTimeOption == DayOption.TODAY.code))
        // Checkouts from the total bucket are the common base passed to every step and transition.
        val checkouts = totals.total.checkouts

        // Order matters because each transition takes the current stage and the one after it, so
        // reordering or inserting a stage means rewiring its neighbours' transitions. The last
        // stage, recovered, has no next stage and gets a null transition.
        val funnelPortions = mutableListOf(
            FunnelPortion(
                    AbandonedCartConversionUtils.getStep(totals.total, checkouts, R.string.carts),
                    AbandonedCartConversionUtils.getTransition(totals.total, totals.abandoned, checkouts)
            ),
            FunnelPortion(
                    AbandonedCartConversionUtils.getStep(totals.abandoned, checkouts, R.string.abandoned),
                    AbandonedCartConversionUtils.getTransition(totals.abandoned, totals.recoverable, checkouts)
            ),
            FunnelPortion(
                    AbandonedCartConversionUtils.getStep(totals.recoverable, checkouts, R.string.recoverable),
                    AbandonedCartConversionUtils.getTransition(totals.recoverable, totals.emailed, checkouts)
            ),
            FunnelPortion(
                    AbandonedCartConversionUtils.getStep(totals.emailed, checkouts, R.string.emailed),
                    AbandonedCartConversionUtils.getTransition(totals.emailed, totals.recovered, checkouts)
            ),
            FunnelPortion(
                    AbandonedCartConversionUtils.getStep(totals.recovered, checkouts, R.string.recovered),
                    null
            )
        )

        // Only the portions are supplied; the first argument is null.
        val funnelModel = FunnelDetailViewModel(null, funnelPortions)

        return AbandonedCartDetailsViewModel(funnelModel, hasRecovered, timestamp)
    }
}
