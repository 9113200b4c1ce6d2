/*
 * Maps numeric site status codes, held as strings, to constants. Each code is stored both in
 * @SerializedName for Gson and in value for fromString. Codes 9 and 10 have no constant.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

enum class SiteStatus(private val value: String) {
    @SerializedName("1")
    EXPIRED("1"),
    @SerializedName("2")
    PASTDUE("2"),
    @SerializedName("3")
    TRIAL("3"),
    @SerializedName("4")
    BETA("4"),
    @SerializedName("5")
    REMOVED("5"),
    @SerializedName("6")
    INTERNAL("6"),
    @SerializedName("7")
    COMPED("7"),
    @SerializedName("8")
    PAID("8"),
    @SerializedName("11")
    V5_LINKED("11"),
    @SerializedName("12")
    ACTIVE_PARKING_PAGE("12"),
    @SerializedName("13")
    RESOLD("13"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches by exact string, so null or an unlisted code such as "9" gives UNKNOWN.
         */
        fun fromString(status: String?): SiteStatus {
            return SiteStatus.values().firstOrNull { it.value == status } ?: UNKNOWN
        }
    }
}
