package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.VisibleForTesting
import com.lorroza.android.analytics.business.TimePeriodUtils
import org.joda.time.DateTime

/**
 * Caps the given end date so the range includes the current day
 * but nothing after it.
 *
 * @return [endDate], or the start of tomorrow if [endDate] is later
 */
fun getEndDate(endDate: Long): Long {
    return getEndDate(TimePeriodUtils.now(), endDate)
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun getEndDate(nowDate: DateTime, endDate: Long): Long {
    // The cap is the start of tomorrow in now's zone. For example, 3pm on the 5th caps to 00:00 on
    // the 6th.
    val filterEndDate = nowDate.plusDays(1)
        .withTimeAtStartOfDay()
        .millis

    return if (endDate > filterEndDate) filterEndDate else endDate
}
