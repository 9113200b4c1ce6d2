/*
 * Maps the site version strings the API sends to enum constants, for Gson through the
 * @SerializedName values and for callers through fromString.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

enum class SiteVersion(val value: String) {
  @SerializedName("5")
  V5("5"),
  @SerializedName("6")
  V6("6"),
  @SerializedName("7")
  V7("7"),
  @SerializedName("7.1")
  V7_1("7.1"),
  @SerializedName("8")
  V8("8"),
  UNKNOWN("unknown");

  companion object {
    fun fromString(version: String?): SiteVersion {
      // Needs an exact match on value, so null or an unlisted string like "9" yields UNKNOWN.
      return values().firstOrNull { it.value == version } ?: UNKNOWN
    }
  }
}
