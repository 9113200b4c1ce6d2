/*
 * Pairs a label with label-value items and an optional timestamp; it counts as empty when there
 * are no items, whatever the label holds.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ConversionsSingleDetailsViewModel(val label: String,
                                             val items: List<ConversionsSingleItemDetail>,
                                             val timestamp: String?) : ViewModel {
    override fun isEmpty(): Boolean = items.isEmpty()
}
