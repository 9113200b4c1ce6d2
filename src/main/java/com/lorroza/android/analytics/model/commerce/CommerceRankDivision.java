/*
 * Dimensions along which commerce rankings are split; each constant's Gson name equals its label,
 * so the same lowercase string is read from JSON and returned by getLabel.
 */
package com.lorroza.android.analytics.model.commerce;

import com.google.gson.annotations.SerializedName;

public enum CommerceRankDivision {
    @SerializedName("product") PRODUCT("product"),
    @SerializedName("os") OS("os"),
    @SerializedName("browser") BROWSER("browser"),
    @SerializedName("source") SOURCE("source"),
    @SerializedName("device") DEVICE("device");

    private final String label;

    CommerceRankDivision(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
