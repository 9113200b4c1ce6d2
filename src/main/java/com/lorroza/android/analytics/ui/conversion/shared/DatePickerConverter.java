/*
 * Formats the labels shown for date-picker selections: day, week, month and year options, custom
 * dates and explicit ranges. Each option method decodes an option id, reads the clock once and
 * resolves start and end from that same instant. Range ends are made exclusive before formatting
 * through DateFormatUtils. Custom dates use a month-day pattern and add the year only outside the
 * current year.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;
import com.lorroza.android.analytics.ui.util.DateFormatUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DatePickerConverter {

    private static final DateTimeFormatter DAY_OPTION_FORMAT_SAME_YEAR = DateTimeFormat.forPattern("MMM d");
    private static final DateTimeFormatter DAY_OPTION_FORMAT_DIFFERENT_YEAR = DateTimeFormat.forPattern("MMM d, yyyy");
    private static final DateTimeFormatter MONTH_OPTION_FORMAT = DateTimeFormat.forPattern("MMM, yyy");
    private static final DateTimeFormatter YEAR_OPTION_FORMAT = DateTimeFormat.forPattern("yyyy");

    /**
     * customDate is passed through to the day resolver alongside the decoded option. The label is
     * formatted relative to the same nowDT used for resolution.
     */
    public static String formatDay(int dayOptionId, long customDate) {
        DayOption dayOption = DayOption.fromCode(dayOptionId);
        DateTime nowDT = TimePeriodUtils.now();
        DateTime timeDT = TimePeriodUtils.resolveDayOptionStart(nowDT, dayOption, customDate);
        return DateFormatUtils.Companion.formatSingleDate(timeDT, nowDT);
    }

    public static String formatWeek(int weekOptionId) {
        WeekOption weekOption = WeekOption.fromCode(weekOptionId);
        DateTime nowDT = TimePeriodUtils.now();
        DateTime startDT = TimePeriodUtils.resolveWeekOptionStart(nowDT, weekOption);
        DateTime endDT = TimePeriodUtils.resolveWeekOptionEnd(nowDT, weekOption);
        // The resolved end is converted with makeEndExclusive before being handed to the range
        // formatter, and the same happens for month and year.
        DateTime endExclusive = TimeHelper.makeEndExclusive(endDT);
        return DateFormatUtils.formatRangedDate(startDT, endExclusive, nowDT);
    }

    public static String formatMonth(int monthOptionId) {
        MonthOption monthOption = MonthOption.fromCode(monthOptionId);
        DateTime nowDT = TimePeriodUtils.now();
        DateTime startDT = TimePeriodUtils.resolveMonthOptionStart(nowDT, monthOption);
        DateTime endDT = TimePeriodUtils.resolveMonthOptionEnd(nowDT, monthOption);
        DateTime endExclusive = TimeHelper.makeEndExclusive(endDT);
        // LAST_MONTH is labelled as a single month from its start. Every other month option is
        // shown as a start-to-end range.
        if (monthOption == MonthOption.LAST_MONTH) {
            return FormatUtils.formatDate(MONTH_OPTION_FORMAT, startDT);
        } else {
            return DateFormatUtils.formatRangedDate(startDT, endExclusive, nowDT);
        }
    }

    public static String formatYear(int yearOptionId) {
        YearOption yearOption = YearOption.fromCode(yearOptionId);
        DateTime nowDT = TimePeriodUtils.now();
        DateTime startDT = TimePeriodUtils.resolveYearOptionStart(nowDT, yearOption);
        DateTime endDT = TimePeriodUtils.resolveYearOptionEnd(nowDT, yearOption);
        DateTime endExclusive = TimeHelper.makeEndExclusive(endDT);
        // YEAR_TO_DATE is the only year option shown as a range. The others show just the start's
        // year.
        if (yearOption == YearOption.YEAR_TO_DATE) {
            return DateFormatUtils.formatRangedDate(startDT, endExclusive, nowDT);
        } else {
            return FormatUtils.formatDate(YEAR_OPTION_FORMAT, startDT);
        }
    }

    /**
     * Delegates straight to DateFormatUtils for an already-resolved span of years, without
     * adjusting the end.
     */
    public static String formatYearRange(DateTime startDT, DateTime endDT) {
        return DateFormatUtils.formatRangedYears(startDT, endDT);
    }

    public static String formatDefault(long startDate, long endDate) {
        DateTime startDT = TimePeriodUtils.toDateTime(startDate);
        // The end millis are made exclusive before conversion to DateTime, mirroring the
        // option-based methods.
        DateTime endDT = TimePeriodUtils.toDateTime(TimeHelper.makeEndExclusive(endDate));
        DateTime today = TimePeriodUtils.now();
        return DateFormatUtils.formatRangedDate(startDT, endDT, today);
    }

    /**
     * Converts the millis through TimePeriodUtils.toDateTime, then formats like the DateTime
     * overload.
     */
    public static String formatCustom(long millis) {
        return formatCustom(TimePeriodUtils.toDateTime(millis));
    }

    public static String formatCustom(DateTime dateTime) {
        DateTime nowDT = TimePeriodUtils.now();
        // Only the year is compared with now: a date in the current year uses "MMM d", and any
        // other year uses "MMM d, yyyy".
        boolean isCurrentYear = nowDT.getYear() == dateTime.getYear();
        if (isCurrentYear) {
            return FormatUtils.formatDate(DAY_OPTION_FORMAT_SAME_YEAR, dateTime.getMillis());
        } else {
            return FormatUtils.formatDate(DAY_OPTION_FORMAT_DIFFERENT_YEAR, dateTime.getMillis());
        }
    }
}
