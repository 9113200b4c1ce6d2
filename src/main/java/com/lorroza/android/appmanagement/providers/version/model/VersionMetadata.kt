/*
 * Describes a product on one platform: nullable minimum version, nullable blacklist and freeform
 * string options.
 */
package com.lorroza.android.appmanagement.providers.version.model

data class VersionMetadata(
    val productName: String,
    val platformName: String,
    val minimumVersion: String?,
    val blacklist: List<String>?,

    /**
     * Dictionary of additional freeform options
     */
    val options: Map<String, String>
)
