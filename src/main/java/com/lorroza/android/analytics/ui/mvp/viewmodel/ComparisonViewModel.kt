/*
 * Holds the comparison legend texts and the comparison types that are offered and chosen.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.ComparisonType

data class ComparisonViewModel(
        val legendSelectedTimePeriod: String,
        val legendComparisonTimePeriod: String?,
        val validComparisons: List<ComparisonType>,
        val selectedComparison: ComparisonType?
) : ViewModel {
    /**
     * Counts as empty whenever no comparison is selected, even if validComparisons still lists
     * options.
     */
    override fun isEmpty(): Boolean {
        return selectedComparison == null
    }
}
