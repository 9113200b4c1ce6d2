/*
 * Builds a range key by joining start and end with a hyphen; for example, 100 and 200 give
 * "100-200".
 */
@file:JvmName("CacheHelperKt")

package com.lorroza.android.analytics.store

fun getCacheKey(start: Long, end: Long): String = "$start-$end"
