/*
 * Sealed root for anomaly table rows, so a `when` over the header, data and total rows can be
 * exhaustive.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class AnomalyTableItemsViewModel
