/*
 * Data row of an anomaly table. Visits and percent change arrive as display-ready strings, with a
 * separate direction flag and link type.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

internal data class AnomalyTableItemViewModel(
        val label: String,
        val visits: String,
        val percentChanged: String,
        val isChangePositive: Boolean,
        val linkType: AnomalyTableViewModel.LinkType
) : AnomalyTableItemsViewModel()
