/*
 * Holds a paged activity log: rows of mixed kinds, whether more pages exist, and an optional
 * timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ActivityLogListViewModel(
  val logListItems: List<LogListItem>,
  val isHasMore: Boolean,
  val timestamp: String?
) : ViewModel {

  override fun isEmpty() = logListItems.isEmpty()

  /**
   * Each row kind carries a fixed integer value, distinct from 0 to 4.
   */
  enum class ItemType(val value: Int) {
    DATE(0),
    HIT(1),
    IP(2),
    LOADER(3),
    END(4)
  }

  data class LogListItem(
    val type: ItemType,
    val dateLabel: String?,
    val hit: HitData?
  )

  data class HitData(
    val time: String,
    val flag: String?,
    val target: String,
    val ip: String,
    val location: String
  )
}
