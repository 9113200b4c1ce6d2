/*
 * Holds one site as Gson decodes it, keeping permissions, roles, version, status and type as raw
 * strings. It exposes typed views that are recomputed through the matching fromString on every
 * property access. Unrecognized permission, status and type strings therefore become UNKNOWN
 * instead of failing decoding.
 */
package com.lorroza.android.squarespaceapi.model

import com.google.gson.annotations.SerializedName

data class Site(
        val id: String,
        val identifier: String,
        val title: String,
        val primaryDomain: String?,
        val authenticUrl: String,
        val createdOn: Long,
        val lastLogin: Long,
        val screenshotUrl: String?,
        @SerializedName("permissions") private val _permissions: Set<String>,
        @SerializedName("roles") private val _roles: Set<String>?,
        @SerializedName("version") private val _version: String?,
        @SerializedName("status") private val _status: String?,
        @SerializedName("type") private val _type: String?
) {

    /**
     * Distinct unknown codes collapse into one entry: {"1212","9999","x"} maps to
     * {CONFIG_SETTINGS_SOCIAL_ACCOUNT, UNKNOWN}.
     */
    val permissions: Set<Permission>
        get() = _permissions.map { Permission.fromString(it) }.toSet()

    val roles: Set<WebsiteRole>
        get() = _roles?.map { WebsiteRole.fromString(it) }?.toSet() ?: emptySet()

    val version: SiteVersion
        get() = SiteVersion.fromString(_version)

    val status: SiteStatus
        get() = SiteStatus.fromString(_status)

    val type: SiteType
        get() = SiteType.fromString(_type)
}
