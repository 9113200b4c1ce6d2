/*
 * Static date helpers built on Joda-Time that resolve each picker option (day, week, month, year,
 * custom) into a start and an end DateTime. now() takes the device's local wall-clock time and
 * labels it as UTC, so every boundary worked out from it follows the user's calendar day while
 * stored instants stay in UTC. Starts are truncated to midnight. The ends of options that reach
 * today are the following midnight, and a closed past range ends at the first midnight after it.
 * Unknown enum values throw a RuntimeException.
 */
package com.lorroza.android.analytics.business;

import androidx.annotation.VisibleForTesting;

import com.lorroza.android.analytics.model.datepicker.CustomOption;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;

import java.util.Calendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class TimePeriodUtils {

    /**
     * Calendar instances made by getUtcInstance use this GMT zone, which has no offset, just like
     * the Joda UTC zone used elsewhere.
     */
    private static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("GMT");

    // Date conversion helpers

    public static DateTime toDateTime(long millis) {
        return new DateTime(millis, DateTimeZone.UTC);
    }

    public static DateTime toDateTime(int year, int monthOfYear, int dayOfMonth) {
        return new DateTime(year, monthOfYear, dayOfMonth, 0, 0, DateTimeZone.UTC);
    }

    public static DateTime now() {
        // Keeps the local fields and changes only the zone; at 21:30 local time in a UTC-5 zone
        // this returns 21:30 UTC, not 02:30 UTC of the next day.
        return localToUtcTime(new DateTime());
    }

    public static DateTime localNow() {
        return new DateTime();
    }

    public static DateTime toLocalTime(long millis) {
        // The reverse of now(): the UTC wall-clock fields are reinterpreted in the default zone,
        // so 00:00 UTC becomes 00:00 local.
        return new DateTime(millis, DateTimeZone.UTC).toLocalDateTime().toDateTime();
    }

    public static DateTime toLocalTime(int year, int monthOfYear, int dayOfMonth) {
        // Uses the default zone, unlike toDateTime(int, int, int), which builds the same fields in
        // UTC.
        return new DateTime(year, monthOfYear, dayOfMonth, 0, 0);
    }

    public static DateTime utcTimeToLocalTime(DateTime utcTime) {
        return utcTime.toLocalDateTime().toDateTime();
    }

    public static DateTime localToUtcTime(DateTime localTime) {
        return localTime.toLocalDateTime().toDateTime(DateTimeZone.UTC);
    }

    public static Calendar getUtcInstance() {
        return Calendar.getInstance(UTC_TIME_ZONE);
    }

    public static boolean isAfterNow(long millis) {
        DateTime dateTime = toDateTime(millis);
        // Compares against the shifted now(), so millis are taken as a UTC-labelled wall-clock
        // time, not as a true instant.
        return dateTime.isAfter(TimePeriodUtils.now());
    }

    // Joda day of week: Monday is 1, Sunday is 7
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public static DateTime sundayThisWeek(DateTime baseTime) {
        // Sunday is 7 in Joda, so it is its own week start; any other day subtracts its day
        // number, so a Wednesday (3) goes back three days to Sunday.
        if (baseTime.getDayOfWeek() == 7) {
            return baseTime.withTimeAtStartOfDay();
        } else {
            return baseTime.withTimeAtStartOfDay().minusDays(baseTime.getDayOfWeek());
        }
    }

    // start and end /////////////////////////////////////////////////////

    public static DateTime resolveDayOptionStart(DateTime baseTime, DayOption option, long customTime) {
        // Only the time of day is dropped here; the day itself is shifted by the cases below.
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case TODAY:
                return base;
            case YESTERDAY:
                return base.minusDays(1);
            case CUSTOM:
                return toDateTime(customTime).withTimeAtStartOfDay();
            default:
                throw new RuntimeException("Unknown DayOption");
        }
    }

    public static DateTime resolveDayOptionEnd(DateTime baseTime, DayOption option, long customTime) {
        switch (option) {
            case TODAY:
                // Ends are exclusive next-midnight bounds, so TODAY covers one full day and
                // YESTERDAY ends at today's midnight.
                return baseTime.withTimeAtStartOfDay().plusDays(1);
            case YESTERDAY:
                return baseTime.withTimeAtStartOfDay();
            case CUSTOM:
                // The custom end keeps its time of day, whereas the custom start is truncated to
                // midnight.
                return toDateTime(customTime);
            default:
                throw new RuntimeException("Unknown DayOption");
        }
    }

    public static DateTime resolveWeekOptionStart(DateTime baseTime, WeekOption option) {
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case WEEK_TO_DATE:
                return sundayThisWeek(base);
            case LAST_7_DAYS:
                // Counting today as one of the days gives six days back for seven, thirteen for
                // fourteen and twenty for twenty-one.
                return base.minusDays(6);
            case LAST_14_DAYS:
                return base.minusDays(13);
            case LAST_21_DAYS:
                return base.minusDays(20);
            default:
                throw new RuntimeException("Unknown WeekOption");
        }
    }

    public static DateTime resolveWeekOptionEnd(DateTime baseTime, WeekOption option) {
        // The option is ignored because every week option runs up to and includes today.
        return baseTime.withTimeAtStartOfDay().plusDays(1);
    }

    public static DateTime resolveMonthOptionStart(DateTime baseTime, MonthOption option) {
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case MONTH_TO_DATE:
                return base.withDayOfMonth(1);
            case LAST_MONTH:
                // For any day in month M this gives the first of month M-1, and
                // resolveMonthOptionEnd gives the first of month M, so the range covers exactly
                // one full month.
                return base.minusMonths(1).withDayOfMonth(1);
            case LAST_THIRTY_DAYS:
                // Thirty days including today, so 29 days back, and 59 for sixty days.
                return base.minusDays(29);
            case LAST_SIXTY_DAYS:
                return base.minusDays(59);
            default:
                throw new RuntimeException("Unknown MonthOption");
        }
    }

    public static DateTime resolveMonthOptionEnd(DateTime baseTime, MonthOption option) {
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case MONTH_TO_DATE:
            case LAST_THIRTY_DAYS:
            case LAST_SIXTY_DAYS:
                return base.plusDays(1);
            case LAST_MONTH:
                return base.withDayOfMonth(1);
            default:
                throw new RuntimeException("Unknown MonthOption");
        }
    }

    public static DateTime resolveYearOptionStart(DateTime baseTime, YearOption option) {
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case YEAR_TO_DATE:
                break;
            case LAST_YEAR:
                base = base.minusYears(1);
                break;
            case TWO_YEARS_AGO:
                base = base.minusYears(2);
                break;
            case THREE_YEARS_AGO:
                base = base.minusYears(3);
                break;
            case ALL_TIME:
                break;
            default:
                throw new RuntimeException("Unknown YearOption");
        }

        if (option != YearOption.ALL_TIME) {
            // Moves each dated option to 1 January of the chosen year; ALL_TIME keeps its base,
            // which the caller passes in as minDate.
            base = base.withDayOfYear(1);
        }

        return base;
    }

    /**
     * The end of a past year is 1 January of the following year: LAST_YEAR ends on 1 January of
     * this year, and TWO_YEARS_AGO ends on 1 January of last year. Options that reach today end at
     * the next midnight.
     */
    public static DateTime resolveYearOptionEnd(DateTime baseTime, YearOption option) {
        DateTime base = baseTime.withTimeAtStartOfDay();

        switch (option) {
            case YEAR_TO_DATE:
                return base.plusDays(1);
            case LAST_YEAR:
                break;
            case TWO_YEARS_AGO:
                base = base.minusYears(1);
                break;
            case THREE_YEARS_AGO:
                base = base.minusYears(2);
                break;
            case ALL_TIME:
                return base.plusDays(1);
            default:
                throw new RuntimeException("Unknown YearOption");
        }

        base = base.withDayOfYear(1);

        return base;
    }

    public static DateTime resolveCustomOptionStart(CustomOption option, long custom) {
        // The option is not read; only the custom millis, truncated to midnight UTC, decide the
        // start.
        return toDateTime(custom).withTimeAtStartOfDay();
    }

    public static DateTime resolveCustomOptionEnd(CustomOption option, long custom) {
        return toDateTime(custom);
    }

    public static boolean isTodayLocal(long epochTime) {
        LocalDateTime dateToCompare = new LocalDateTime(epochTime);
        LocalDateTime today = new LocalDateTime();
        // Both values are taken in the default zone and compared by calendar day only, so any time
        // from local midnight up to the next midnight counts as today.
        return dateToCompare.withMillisOfDay(0).equals(today.withMillisOfDay(0));
    }
}
