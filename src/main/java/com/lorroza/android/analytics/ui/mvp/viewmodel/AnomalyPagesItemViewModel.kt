/*
 * Anomaly table pages row: a page count, most viewed pages, and a plurals description resource id.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import androidx.annotation.PluralsRes

data class AnomalyPagesItemViewModel(
  val pageCount: Int,
  val mostViewedPages: List<String>,
  @PluralsRes
  val pagesDescription: Int
) : AnomalyTableItemsViewModel()
