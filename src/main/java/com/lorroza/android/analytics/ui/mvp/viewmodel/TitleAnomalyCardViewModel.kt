/*
 * Line chart card title: an anomaly count with a plurals resource for its wording.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.PluralsRes

data class TitleAnomalyCardViewModel(val anomalyCount: Int, @PluralsRes val titleResId: Int) :
    LineChartCardViewModel()
