/*
 * Day choices for a date picker, each pairing an integer code with a string resource id for its
 * label; fromCode turns a stored code back into its constant.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum DayOption {
    TODAY(0, R.string.date_picker_today),
    YESTERDAY(1, R.string.date_picker_yesterday),
    CUSTOM(2, R.string.date_picker_custom_date);

    private final int value;
    private final int title;

    DayOption(int value, int title) {
        this.value = value;
        this.title = title;
    }

    public int getCode() {
        return value;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Codes 0 to 2 resolve, e.g. 1 gives YESTERDAY, while 3 or -1 throws.
     */
    public static DayOption fromCode(int value) {
        for(DayOption option : DayOption.values()) {
            if (value == option.getCode()) {
                return option;
            }
        }
        throw new RuntimeException("Unexpected DayOption code: " + value);
    }
}
