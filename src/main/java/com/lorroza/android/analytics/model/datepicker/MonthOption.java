/*
 * Month-scale date picker choices, each holding an integer code and a string resource id used as
 * its title; getCode and fromCode convert between a constant and its code.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum MonthOption {
    MONTH_TO_DATE(0, R.string.date_picker_month_to_date),
    LAST_MONTH(1, R.string.date_picker_last_month),
    LAST_THIRTY_DAYS(2, R.string.date_picker_last_thirty_days),
    LAST_SIXTY_DAYS(3, R.string.date_picker_last_sixty_days);

    private final int value;
    private final int title;

    MonthOption(int value, int title) {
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
     * Returns the first constant whose code matches, so codes must stay unique; 2 gives
     * LAST_THIRTY_DAYS and anything outside 0 to 3 throws.
     */
    public static MonthOption fromCode(int value) {
        for (MonthOption option: MonthOption.values()) {
            if (value == option.getCode()) { return option; }
        }
        throw new RuntimeException("Unexpected MonthOption code: " + value);
    }
}
