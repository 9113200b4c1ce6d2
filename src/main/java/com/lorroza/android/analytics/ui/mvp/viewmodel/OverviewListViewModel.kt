/*
 * Carries the list of overview types for an overview list.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.business.OverviewType

data class OverviewListViewModel(
    val overviewTypes: List<OverviewType>
)
