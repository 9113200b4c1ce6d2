/*
 * Pairs a possibly null data value with its timestamp.
 */
package com.lorroza.android.analytics.repositoryrelay

data class CachedData<out E>(val data: E?, val timestamp: Long)
