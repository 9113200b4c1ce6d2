/*
 * Year-scale date picker choices, from the current year to date through all time, each with an
 * integer code and a string resource id for its label.
 */
package com.lorroza.android.analytics.model.datepicker;

import com.lorroza.android.analytics.R;

public enum YearOption {
    YEAR_TO_DATE(0, R.string.date_picker_year_to_date),
    LAST_YEAR(1, R.string.date_picker_last_year),
    TWO_YEARS_AGO(2, R.string.date_picker_two_years_ago),
    THREE_YEARS_AGO(3, R.string.date_picker_three_years_ago),
    ALL_TIME(4, R.string.date_picker_all_time);

    private final int value;
    private final int title;

    YearOption(int value, int title) {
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
     * Codes 0 to 4 resolve, e.g. 4 gives ALL_TIME; any other code throws, so only codes that came
     * from getCode are certain to round-trip.
     */
    public static YearOption fromCode(int value) {
        for(YearOption option : YearOption.values()) {
            if (value == option.getCode()) {
                return option;
            }
        }
        throw new RuntimeException("Unexpected YearOption code: " + value);
    }
}
