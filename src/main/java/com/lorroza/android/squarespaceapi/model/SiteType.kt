/*
 * Maps site type codes "1" to "4" to constants. fromString matches exactly and returns UNKNOWN for
 * null or any other string.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

enum class SiteType(private val value: String) {
    @SerializedName("1")
    WEBSITE("1"),
    @SerializedName("2")
    COVER_PAGE("2"),
    @SerializedName("3")
    PARKING_PAGE("3"),
    @SerializedName("4")
    COMMERCE("4"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?): SiteType {
            return SiteType.values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
