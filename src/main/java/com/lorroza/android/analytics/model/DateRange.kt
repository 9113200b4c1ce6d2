/*
 * Holds a start and end timestamp as a Long pair.
 */
package com.lorroza.android.analytics.model

data class DateRange(val startDate: Long, val endDate: Long)
