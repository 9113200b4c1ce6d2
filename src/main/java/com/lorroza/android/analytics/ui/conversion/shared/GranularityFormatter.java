/*
 * Builds chart axis labels for a timestamp at a given granularity, sometimes with a second line
 * after a newline. That line adds the month, the year or AM/PM at the first position, or where a
 * new month, year or half-day starts. It also maps each Granularity to two sets of string
 * resources. Every date passes through TimePeriodUtils.toDateTime.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.StringRes;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.TimePeriod;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GranularityFormatter {

  private static final String NEW_LINE = "\n";

  private static final DateTimeFormatter HOUR_FORMAT = DateTimeFormat.forPattern("h");
  private static final DateTimeFormatter DAY_FORMAT = DateTimeFormat.forPattern("d");
  private static final DateTimeFormatter MONTH_FORMAT = DateTimeFormat.forPattern("MMM");
  private static final DateTimeFormatter AM_PM_FORMAT = DateTimeFormat.forPattern("a");
  private static final DateTimeFormatter YEAR_FORMAT = DateTimeFormat.forPattern("yyyy");

  /**
   * Any granularity other than the four checked, including null, falls through to the yearly
   * format; previousFullMonth is used only by the weekly branch.
   */
  public static String formatTimestamp(Granularity granularity, TimePeriod timePeriod, int position, long timestamp, String previousFullMonth) {
    if (granularity == Granularity.HOURLY) {
      return formatHourly(timestamp);
    } else if (granularity == Granularity.DAILY) {
      return formatDaily(timestamp, position);
    } else if (granularity == Granularity.WEEKLY) {
      return formatWeekly(timestamp, timePeriod, position, previousFullMonth);
    } else if (granularity == Granularity.MONTHLY) {
      return formatMonthly(timestamp, position);
    } else {
      return formatYearly(timestamp);
    }
  }

  private static String formatHourly(long timestamp) {
    return getHourLabel(timestamp);
  }

  private static String formatDaily(long timestamp, int position) {
    DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
    String dateLabel = getDayLabel(timestamp);
    // The first label, or the first day of a month, gets the month name on a second line, e.g. "1"
    // over "Mar".
    if (position == 0 || dateTime.getDayOfMonth() == 1) {
      dateLabel += NEW_LINE + FormatUtils.formatDate(MONTH_FORMAT, TimePeriodUtils.toDateTime(timestamp));
    }
    return dateLabel;
  }

  /**
   * if it's the first item show both the day and the month
   * if it's a new month show both the day and the month
   * if it's the same month as the previous day show the day label
   * if it's the new month show the new month value with the day value
   */
  private static String formatWeekly(long timestamp, TimePeriod timePeriod, int position, String previousFullMonth) {
    DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
    String dayLabel = FormatUtils.formatDate(DAY_FORMAT, dateTime);
    // && binds tighter than ||, so this is true at position 0, or for a day in a month's first
    // seven days when the period is not MONTH. Within a MONTH period only the first label can get
    // a month.
    if (position == 0 || dateTime.getDayOfMonth() <= 7 && timePeriod != TimePeriod.MONTH) {
      String monthLabel = FormatUtils.formatDate(MONTH_FORMAT, dateTime);
      // Skips the month when previousFullMonth already contains its short name; a null
      // previousFullMonth never blocks it.
      if(previousFullMonth == null || !previousFullMonth.contains(monthLabel)) {
        dayLabel += NEW_LINE + monthLabel;
      }
    }
    return dayLabel;
  }

  private static String formatMonthly(long timestamp, int position) {
    DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
    String monthLabel = FormatUtils.formatDate(MONTH_FORMAT, timestamp);
    // The year goes under the first label and under every January.
    if (position == 0 || dateTime.getMonthOfYear() == 1) {
      monthLabel = monthLabel + NEW_LINE + FormatUtils.formatDate(YEAR_FORMAT, timestamp);
    }
    return monthLabel;
  }

  private static String formatYearly(long timestamp) {
    DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
    String monthLabel = FormatUtils.formatDate(MONTH_FORMAT, timestamp);
    // Unlike formatMonthly, the first position gets no year; only January labels do.
    if (dateTime.getMonthOfYear() == 1) {
      monthLabel = monthLabel + NEW_LINE + FormatUtils.formatDate(YEAR_FORMAT, timestamp);
    }
    return monthLabel;
  }

  private static String getHourLabel(long timestamp) {
    DateTime dateTime = TimePeriodUtils.toDateTime(timestamp);
    String hourLabel = FormatUtils.formatDate(HOUR_FORMAT, timestamp);
    // Midnight and noon add the AM/PM marker where each half of the day starts; the "h" pattern
    // prints unpadded 1 to 12, so hour 0 shows as 12.
    if (dateTime.getHourOfDay() == 0 || dateTime.getHourOfDay() == 12) {
      hourLabel = hourLabel + NEW_LINE + FormatUtils.formatDate(AM_PM_FORMAT, timestamp);
    }
    return hourLabel;
  }

  private static String getDayLabel(long timestamp) {
    return FormatUtils.formatDate(DAY_FORMAT, timestamp);
  }

  @StringRes
  public static int formatGranularity(Granularity granularity) {
    // Unknown values throw, and a null granularity throws NullPointerException from the switch.
    switch (granularity) {
      case HOURLY:
        return R.string.by_hour;
      case DAILY:
        return R.string.by_day;
      case WEEKLY:
        return R.string.by_week;
      case MONTHLY:
        return R.string.by_month;
      case YEARLY:
        return R.string.by_year;
      default:
        throw new RuntimeException("Unsupported Granularity: " + granularity);
    }
  }

  /**
   * Same mapping as formatGranularity, but to the picker's own strings.
   */
  @StringRes
  public static int formatGranularityForPicker(Granularity granularity) {
    switch (granularity) {
      case HOURLY:
        return R.string.granularity_hour;
      case DAILY:
        return R.string.granularity_day;
      case WEEKLY:
        return R.string.granularity_week;
      case MONTHLY:
        return R.string.granularity_month;
      case YEARLY:
        return R.string.granularity_year;
      default:
        throw new RuntimeException("Unsupported Granularity: " + granularity);
    }
  }

}
