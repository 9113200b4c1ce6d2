/*
 * Anomaly card data: title and plural resource ids, an integer value, formatted and raw dates, and
 * a positive flag.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

data class AnomalyCardViewModel(
  @StringRes
  val titleResId: Int,
  @PluralsRes
  val descriptionResId: Int,
  val value: Int,
  val formattedDateText: String,
  val isPositive: Boolean,
  val date: Long
) : LineChartCardViewModel()
