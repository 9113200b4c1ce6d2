package com.lorroza.android.analytics.model;

public enum TimePeriod {
    /**
     * Codes step by two (0, 2, 4, 6, 8), so an odd code matches no constant.
     */
    DAY(0, "day"),
    WEEK(2, "week"),
    MONTH(4, "month"),
    YEAR(6, "year"),
    CUSTOM(8, "custom");

    private final int value;

    /**
     * Display label
     */
    private final String label;

    /**
     * @param value the code of this element of the enum
     * @param label the display name for this element of the enum
     */
    TimePeriod(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getCode() {
        return value;
    }

    /**
     * Any code other than 0, 2, 4, 6 or 8 throws a RuntimeException; there is no null fallback.
     */
    public static TimePeriod fromCode(int code) {
        for (TimePeriod g : values()) {
            if (code == g.getCode()) return g;
        }
        throw new RuntimeException("Unexpected TimePeriod code: " + code);
    }

    public String getLabel() {
        return label;
    }
}
