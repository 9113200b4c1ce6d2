package com.lorroza.mobile.ktx

import java.util.concurrent.TimeUnit

/**
 * action always runs at least once, even for timeFrame 0, and the loop busy-waits with no sleep.
 */
inline fun repeat(
    timeFrame: Long,
    unit: TimeUnit,
    action: () -> Boolean
) {
    if (timeFrame < 0L) {
        throw IllegalStateException("The provided timeFrame must not be negative.")
    }
    val endTime = System.currentTimeMillis() + unit.toMillis(timeFrame)
    // Runs the action until it returns false or the time frame has elapsed.
    while (action() && System.currentTimeMillis() < endTime) {
    }
}

inline fun repeat(
    timeFrame: Long,
    unit: TimeUnit,
    action: () -> Boolean,
    timeProvider: () -> Long
) {
    if (timeFrame < 0L) {
        throw IllegalStateException("The provided timeFrame must not be negative.")
    }
    // timeProvider must return milliseconds; for example, 2 SECONDS gives endTime = start + 2000.
    val endTime = timeProvider() + unit.toMillis(timeFrame)
    // Runs the action until it returns false or the time frame has elapsed.
    while (action() && timeProvider() < endTime) {
    }
}
