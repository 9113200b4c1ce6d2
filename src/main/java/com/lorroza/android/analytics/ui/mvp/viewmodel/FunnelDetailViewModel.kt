/*
 * Models a funnel as a list of steps, each paired with an optional transition.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelDetailViewModel(
        val filteredByProduct: String?,
        val funnelPortions: List<FunnelPortion>
) : ViewModel {

    data class FunnelPortion(
            val step: FunnelStepViewModel,
            val transition: FunnelTransitionViewModel?
    )

    /**
     * Needs a nonempty list, because only the first step's percentage decides emptiness.
     */
    override fun isEmpty(): Boolean = funnelPortions[0].step.percentage == 0f
}
