/*
 * Pairs a table with an optional timestamp; only the table decides emptiness.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class PopularContentViewModel(
    val table: TableViewModel,
    val timestamp: String?
) : ViewModel {
    override fun isEmpty(): Boolean = table.isEmpty
}
