/*
 * Total row of an anomaly table, holding one prebuilt description string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

internal data class AnomalyTotalItemViewModel(val anomalyTotalDescription: String) :
        AnomalyTableItemsViewModel()
