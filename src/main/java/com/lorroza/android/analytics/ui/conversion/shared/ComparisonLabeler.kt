/*
 * Maps a comparison type to string resource ids, with one set for comparison labels and one for
 * the picker's previous-period options.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.ComparisonType

/**
 * Null or any type not listed falls back to the dash string; the picker variant below does the
 * same.
 */
fun getLabelForComparison(type: ComparisonType?): Int {
    return when (type) {
        ComparisonType.DAY_OVER_DAY -> R.string.day_over_day
        ComparisonType.WEEK_OVER_WEEK -> R.string.week_over_week
        ComparisonType.MONTH_OVER_MONTH -> R.string.month_over_month
        ComparisonType.YEAR_OVER_YEAR -> R.string.year_over_year
        else -> R.string.dash
    }
}

fun getLabelForComparisonPicker(type: ComparisonType?): Int {
    return when (type) {
        ComparisonType.DAY_OVER_DAY -> R.string.previous_day
        ComparisonType.WEEK_OVER_WEEK -> R.string.previous_week
        ComparisonType.MONTH_OVER_MONTH -> R.string.previous_month
        ComparisonType.YEAR_OVER_YEAR -> R.string.previous_year
        else -> R.string.dash
    }
}
