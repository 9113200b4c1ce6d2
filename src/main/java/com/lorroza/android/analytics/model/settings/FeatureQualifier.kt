/*
 * Lists feature qualifiers that Gson maps from their camel-case JSON names, such as sampleData to
 * SAMPLE_DATA.
 */
package com.lorroza.android.analytics.model.settings

import com.google.gson.annotations.SerializedName

enum class FeatureQualifier {
    @SerializedName("sampleData") SAMPLE_DATA,
    @SerializedName("upgradeBanner") UPGRADE_BANNER,
    @SerializedName("addCommerce") ADD_COMMERCE,
    @SerializedName("addRecovery") ADD_RECOVERY
}
