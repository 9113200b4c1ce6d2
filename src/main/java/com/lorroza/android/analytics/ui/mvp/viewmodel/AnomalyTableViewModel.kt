/*
 * Anomaly table contents, plus one link type for the whole table.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyTableViewModel(val items: List<AnomalyTableItemsViewModel>,
                                          val tableLinkType: LinkType) : ViewModel {

    /**
     * Counts every row kind, so a table holding only a header or total row is not empty.
     */
    override fun isEmpty() = items.isEmpty()

    enum class LinkType { NONE, DRILLDOWN }
}
