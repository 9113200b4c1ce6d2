/*
 * Holds bar chart table rows and one link type for the whole table.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TableViewModel(
    val items: List<BarChartTableItemViewModel>,
    val tableLinkType: LinkType,
    private val isEmpty: Boolean
) : ViewModel {

    /**
     * Returns the constructor flag, not items.isEmpty().
     */
    override fun isEmpty(): Boolean {
        return isEmpty
    }

    enum class LinkType {
        NONE, DRILLDOWN, EXTERNAL
    }

}
