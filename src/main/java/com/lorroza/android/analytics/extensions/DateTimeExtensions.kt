package com.lorroza.android.analytics.extensions

import org.joda.time.DateTime

/**
 * The comparisons below read the wall-clock fields of each value in its own zone, which is how
 * TimePeriodUtils keeps dates: local wall time labelled UTC.
 */
fun DateTime.isSameDay(other: DateTime): Boolean = toLocalDate() == other.toLocalDate()

fun DateTime.isSameMonth(other: DateTime): Boolean =
        year == other.year && monthOfYear == other.monthOfYear

fun DateTime.isSameYear(other: DateTime): Boolean = year == other.year

/**
 * Inclusive form of isAfter: an equal instant counts.
 */
fun DateTime.isAfterOrEqual(other: DateTime): Boolean = !isBefore(other)

/**
 * The last millisecond of this day, the inclusive counterpart of the next day's start.
 */
fun DateTime.withTimeAtEndOfDay(): DateTime = withTimeAtStartOfDay().plusDays(1).minusMillis(1)
