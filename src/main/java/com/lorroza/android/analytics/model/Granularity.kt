/*
 * Enumerates time granularities, each with a numeric code and a name, and looks a constant up by
 * either one.
 */
package com.lorroza.android.analytics.model

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

enum class Granularity(val value: Int, val stringValue: String) {
    /**
     * Gson reads and writes these constants as their numeric code strings, so DAILY becomes "2".
     */
    @SerializedName("1")
    HOURLY(1, "HOURLY"),
    @SerializedName("2")
    DAILY(2, "DAILY"),
    @SerializedName("3")
    WEEKLY(3, "WEEKLY"),
    @SerializedName("4")
    MONTHLY(4, "MONTHLY"),
    @SerializedName("5")
    YEARLY(5, "YEARLY");

    companion object {
        /**
         * Scans the constants by code, so an unknown code such as 6 throws
         * IllegalArgumentException.
         */
        @JvmStatic fun fromCode(code: Int): Granularity = values().firstOrNull {
            it.value == code
        } ?: throw IllegalArgumentException("Unsupported Granularity code=$code")

        /**
         * The match is exact and case-sensitive, so "daily" throws.
         */
        fun fromString(string: String): Granularity = values().firstOrNull {
            it.stringValue == string
        } ?: throw IllegalArgumentException("Unsupported Granularity string=$string")
    }
}
