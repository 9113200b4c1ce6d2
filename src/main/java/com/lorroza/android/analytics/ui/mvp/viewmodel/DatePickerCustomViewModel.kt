/*
 * Text for the custom start and end dates, plus a flag that disables the end date.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class DatePickerCustomViewModel(val startDescription: String, val endDescription: String, val isEndDisabled: Boolean)
