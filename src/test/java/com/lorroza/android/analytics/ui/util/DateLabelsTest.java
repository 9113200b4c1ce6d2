/*
 * Checks DateFormatUtils labels against a "now" of March 13, 2019 that is passed in, not read from
 * the clock, so the year rules give the same result on any date. The default locale is switched to
 * US before each test and put back after, so the expected English month abbreviations hold on any
 * machine.
 */
package com.lorroza.android.analytics.ui.util;

import static org.junit.Assert.assertEquals;


import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Date ranges name the month and year only where the reader needs them.
 */
public class DateLabelsTest {

  private static final DateTime NOW = date(2019, 3, 13);
  private Locale locale;

  @Before
  public void useEnglish() {
    // The previous default is saved so restoreLocale can put it back and later tests see their
    // usual locale.
    locale = Locale.getDefault();
    Locale.setDefault(Locale.US);
  }

  @After
  public void restoreLocale() {
    Locale.setDefault(locale);
  }

  @Test
  public void rangesShowTheYearOnlyOutsideThisYearAndTheMonthOnlyWhereItChanges() {
    // A range within one month names it once ("Mar 3 - 9") and a range across months names both. A
    // range wholly in a past year gets one trailing year. A range across years gives each side its
    // own year.
    assertEquals("Mar 3 - 9", DateFormatUtils.formatRangedDate(date(2019, 3, 3), date(2019, 3, 9), NOW));
    assertEquals("Feb 24 - Mar 2", DateFormatUtils.formatRangedDate(date(2019, 2, 24), date(2019, 3, 2), NOW));
    assertEquals("Mar 3 - 9, 2018", DateFormatUtils.formatRangedDate(date(2018, 3, 3), date(2018, 3, 9), NOW));
    assertEquals("Feb 24 - Mar 2, 2018", DateFormatUtils.formatRangedDate(date(2018, 2, 24), date(2018, 3, 2), NOW));
    assertEquals("Dec 30, 2018 - Jan 5, 2019",
        DateFormatUtils.formatRangedDate(date(2018, 12, 30), date(2019, 1, 5), NOW));

    assertEquals("Mar 3", DateFormatUtils.Companion.formatSingleDate(date(2019, 3, 3), NOW));
    assertEquals("Mar 3, 2018", DateFormatUtils.Companion.formatSingleDate(date(2018, 3, 3), NOW));
    // Years collapse to one when start and end share a year, and otherwise read "start - end".
    assertEquals("2018", DateFormatUtils.formatRangedYears(date(2018, 1, 1), date(2018, 12, 31)));
    assertEquals("2017 - 2019", DateFormatUtils.formatRangedYears(date(2017, 1, 1), date(2019, 3, 13)));
  }

  private static DateTime date(int year, int month, int day) {
    return new DateTime(year, month, day, 0, 0, DateTimeZone.UTC);
  }
}
