/*
 * Header row of an anomaly table; it carries the table's link type.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

internal data class AnomalyTableHeaderItemViewModel(
    val tableLinkType: AnomalyTableViewModel.LinkType
) : AnomalyTableItemsViewModel()
