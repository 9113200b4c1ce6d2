/*
 * Maps a TimePeriod to string resource ids for display. getLabelForTimePeriod decodes the integer
 * option through the option type matching the period and returns its title, while CUSTOM ignores
 * the option and always gives the custom label. getTitleForTimePeriod returns one fixed title per
 * period. Both when expressions have no else branch, so a new TimePeriod value needs a branch here
 * before the code compiles.
 */
package com.lorroza.android.analytics.ui.util

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.model.datepicker.MonthOption
import com.lorroza.android.analytics.model.datepicker.WeekOption
import com.lorroza.android.analytics.model.datepicker.YearOption

class TimePeriodLabeler {
    companion object {
        @StringRes
        fun getLabelForTimePeriod(timePeriod: TimePeriod, option: Int): Int {
            return when (timePeriod) {
                TimePeriod.DAY -> DayOption.fromCode(option).title
                TimePeriod.WEEK -> WeekOption.fromCode(option).title
                TimePeriod.MONTH -> MonthOption.fromCode(option).title
                TimePeriod.YEAR -> YearOption.fromCode(option).title
                TimePeriod.CUSTOM -> R.string.custom_label
            }
        }

        @StringRes
        fun getTitleForTimePeriod(timePeriod: TimePeriod): Int {
            return when (timePeriod) {
                TimePeriod.DAY -> R.string.day
                TimePeriod.WEEK -> R.string.week
                TimePeriod.MONTH -> R.string.month
                TimePeriod.YEAR -> R.string.year
                TimePeriod.CUSTOM -> R.string.custom
            }
        }
    }
}
