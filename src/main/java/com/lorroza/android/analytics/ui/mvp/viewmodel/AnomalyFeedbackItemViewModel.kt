/*
 * A single shared instance stands for the feedback row among anomaly table items.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

object AnomalyFeedbackItemViewModel : AnomalyTableItemsViewModel()
