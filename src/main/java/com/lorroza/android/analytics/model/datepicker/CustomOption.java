/*
 * Enum with a single custom choice whose integer code converts both ways through getCode and
 * fromCode.
 */
package com.lorroza.android.analytics.model.datepicker;

public enum CustomOption {
    CUSTOM(0);

    private final int value;

    CustomOption(int value) {
        this.value = value;
    }

    /**
     * Scans values(); any code other than 0 throws a RuntimeException instead of returning null.
     */
    public static CustomOption fromCode(int value) {
        for(CustomOption option : CustomOption.values()) {
            if (value == option.getCode()) {
                return option;
            }
        }
        throw new RuntimeException("Unexpected CustomOption code: " + value);
    }

    public int getCode() {
        return value;
    }
}
