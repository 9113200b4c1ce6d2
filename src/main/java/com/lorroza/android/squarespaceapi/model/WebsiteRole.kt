/*
 * Maps numeric role strings to enum constants, for Gson through the @SerializedName values and for
 * callers through fromString.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

/**
 * The codes skip "5", so an input of "5" falls through to UNKNOWN like any other unlisted value.
 */
enum class WebsiteRole(val value: String) {
  @SerializedName("1")
  ADMIN("1"),
  @SerializedName("2")
  BILLING("2"),
  @SerializedName("3")
  REPORTING("3"),
  @SerializedName("4")
  EDITOR("4"),
  @SerializedName("6")
  MODERATOR("6"),
  @SerializedName("7")
  COMMENTER("7"),
  @SerializedName("8")
  STORE_MANAGER("8"),
  UNKNOWN("unknown");

  companion object {
    fun fromString(version: String?): WebsiteRole {
      // Exact string match on value; null or an unmatched code gives UNKNOWN.
      return values().firstOrNull { it.value == version } ?: UNKNOWN
    }
  }
}
