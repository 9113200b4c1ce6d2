/*
 * Plain data for one date picker choice: an Int title, a description, a TimePeriod, an option
 * number, Long start and end bounds, and a selected flag.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.TimePeriod

data class DatePickerBaseViewModel(val timePeriodTitle: Int,
                                   val timePeriodDescription: String,
                                   val timePeriod: TimePeriod,
                                   val option: Int,
                                   val start: Long,
                                   val end: Long,
                                   val isSelected: Boolean)
