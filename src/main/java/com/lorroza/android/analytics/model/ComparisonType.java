/*
 * Enumerates four comparison periods, each with an integer code; Gson reads the JSON strings "1"
 * to "4" into constants through the annotations, while fromCode maps integer codes back to
 * constants.
 */
package com.lorroza.android.analytics.model;

import com.google.gson.annotations.SerializedName;

public enum ComparisonType {
    @SerializedName("1") DAY_OVER_DAY(1, "DoD"),
    @SerializedName("2") WEEK_OVER_WEEK(2, "WoW"),
    @SerializedName("3") MONTH_OVER_MONTH(3, "MoM"),
    @SerializedName("4") YEAR_OVER_YEAR(4, "YoY");

    private final int value;
    private final String label;

    ComparisonType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in turn; fromCode(3) returns MONTH_OVER_MONTH, while a code outside 1
     * to 4, such as 0, throws IllegalArgumentException.
     */
    public static ComparisonType fromCode(int code) {
        for(ComparisonType t : ComparisonType.values()) {
            if(t.value == code) return t;
        }
        throw new IllegalArgumentException("Unsupported ComparisonType code " + code);
    }
}
