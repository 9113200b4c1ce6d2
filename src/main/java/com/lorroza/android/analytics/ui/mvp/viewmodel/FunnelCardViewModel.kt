/*
 * Funnel steps plus the transitions between them; emptiness depends only on the first step, so
 * funnelSteps must hold at least one entry.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelCardViewModel(val funnelSteps: List<FunnelStepViewModel>,
                               val funnelTransitions: List<FunnelTransitionViewModel>) : ViewModel {
    override fun isEmpty(): Boolean = funnelSteps[0].percentage == 0f
}
