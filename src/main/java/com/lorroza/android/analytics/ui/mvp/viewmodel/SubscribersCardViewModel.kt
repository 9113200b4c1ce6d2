/*
 * Carries the subscriber card's formatted count, date text, optional timestamp and optional
 * percentage change with its comparison label resource.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.StringRes

data class SubscribersCardViewModel(
    val subscribersCount: String,
    val percentageChange: PercentageChangeViewModel?,
    val dateText: String,
    private val empty: Boolean,
    val timestamp: String?
) : ViewModel {
    data class PercentageChangeViewModel(val percentageChangeLabel: String,
                                         @StringRes val comparisonLabelResId: Int,
                                         val isPositiveChange: Boolean)

    /**
     * Emptiness is only the caller-supplied flag; subscribersCount and the other fields are not
     * inspected.
     */
    override fun isEmpty() = empty
}
