/*
 * Week-scale date picker choices pairing an integer code with a string resource id for the title;
 * fromCode maps a saved code back to its constant.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum WeekOption {
    WEEK_TO_DATE(0, R.string.date_picker_week_to_date),
    LAST_7_DAYS(1, R.string.date_picker_last_7_days),
    LAST_14_DAYS(2, R.string.date_picker_last_14_days),
    LAST_21_DAYS(3, R.string.date_picker_last_21_days);

    private final int value;
    private final int title;

    WeekOption(int value, int title) {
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
     * Scans values() in declaration order; 3 gives LAST_21_DAYS, and a code outside 0 to 3 throws
     * a RuntimeException instead of yielding null.
     */
    public static WeekOption fromCode(int value) {
        for(WeekOption option : WeekOption.values()) {
            if (value == option.getCode()) {
                return option;
            }
        }
        throw new RuntimeException("Unexpected WeekOption code: " + value);
    }
}
