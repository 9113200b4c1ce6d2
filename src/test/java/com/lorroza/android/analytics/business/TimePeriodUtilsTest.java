/*
 * Pins the start and end midnights that TimePeriodUtils computes for each date-picker option, all
 * measured from one fixed moment in UTC.
 */
package com.lorroza.android.analytics.business;

import static org.junit.Assert.assertEquals;

import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

/**
 * Each range is [start, end): the start is an included midnight, the end the midnight after the
 * last included day.
 */
public class TimePeriodUtilsTest {

  // A Wednesday afternoon.
  private static final DateTime NOW = date(2019, 3, 13).withHourOfDay(15);

  @Test
  public void dayAndWeekRangesEndTonightAndWeeksStartOnSunday() {
    // YESTERDAY, seen from Wednesday 13 March, is the single day [12 March, 13 March).
    assertEquals(date(2019, 3, 12), TimePeriodUtils.resolveDayOptionStart(NOW, DayOption.YESTERDAY, 0));
    assertEquals(date(2019, 3, 13), TimePeriodUtils.resolveDayOptionEnd(NOW, DayOption.YESTERDAY, 0));

    assertEquals(date(2019, 3, 10), TimePeriodUtils.resolveWeekOptionStart(NOW, WeekOption.WEEK_TO_DATE));
    // A Sunday maps to its own midnight, not to the Sunday a week earlier.
    assertEquals(date(2019, 3, 10), TimePeriodUtils.sundayThisWeek(date(2019, 3, 10).withHourOfDay(9)));
    // The seven days include today, 7 March through 13 March, so the end is the midnight of 14
    // March.
    assertEquals(date(2019, 3, 7), TimePeriodUtils.resolveWeekOptionStart(NOW, WeekOption.LAST_7_DAYS));
    assertEquals(date(2019, 3, 14), TimePeriodUtils.resolveWeekOptionEnd(NOW, WeekOption.LAST_7_DAYS));
  }

  @Test
  public void monthAndYearRangesCoverWholeCalendarPeriods() {
    // Thirty days ending today: 12 to 28 February is 17 days, plus 1 to 13 March is 13 more.
    assertEquals(date(2019, 2, 12), TimePeriodUtils.resolveMonthOptionStart(NOW, MonthOption.LAST_THIRTY_DAYS));
    assertEquals(date(2019, 2, 1), TimePeriodUtils.resolveMonthOptionStart(NOW, MonthOption.LAST_MONTH));
    assertEquals(date(2019, 3, 1), TimePeriodUtils.resolveMonthOptionEnd(NOW, MonthOption.LAST_MONTH));

    // Two years before 2019 is 2017, which is covered as [1 Jan 2017, 1 Jan 2018).
    assertEquals(date(2017, 1, 1), TimePeriodUtils.resolveYearOptionStart(NOW, YearOption.TWO_YEARS_AGO));
    assertEquals(date(2018, 1, 1), TimePeriodUtils.resolveYearOptionEnd(NOW, YearOption.TWO_YEARS_AGO));
    assertEquals(date(2019, 1, 1), TimePeriodUtils.resolveYearOptionStart(NOW, YearOption.YEAR_TO_DATE));
    // Year to date includes today, so it ends at the next midnight, 14 March.
    assertEquals(date(2019, 3, 14), TimePeriodUtils.resolveYearOptionEnd(NOW, YearOption.YEAR_TO_DATE));
  }

  /**
   * Returns midnight UTC of the given day, with 1-based months.
   */
  private static DateTime date(int year, int month, int day) {
    return new DateTime(year, month, day, 0, 0, DateTimeZone.UTC);
  }
}
