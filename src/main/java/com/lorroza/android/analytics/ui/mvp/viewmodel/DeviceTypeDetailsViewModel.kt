/*
 * Wraps a table and an optional timestamp; whether it is empty comes straight from the table.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class DeviceTypeDetailsViewModel(val table: TableViewModel,
                                      val timestamp: String?) : ViewModel {
    override fun isEmpty(): Boolean = table.isEmpty()
}
