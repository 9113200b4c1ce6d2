/*
 * Builds the day, week, month and year tabs of the date picker with the real converters and checks
 * which options each tab offers and which one is marked selected. All four converters share one
 * TimeHelper, whose site settings come from a SettingsRepositoryRelay. siteCreatedOn pushes a
 * LoadingState carrying settings with the chosen creation time straight into that relay, so no
 * repository pull takes place. FixedClockRule pins the clock to NOW, so the options offered depend
 * only on how far back the creation time lies.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.internal.StringResolver;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repositoryrelay.LoadingState;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel;
import com.lorroza.android.analytics.util.FixedClockRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The date picker tabs offer only the periods the site has data for: its creation day bounds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerConvertersTest {

  // A Wednesday afternoon.
  private static final DateTime NOW = new DateTime(2019, 3, 13, 15, 0, DateTimeZone.UTC);

  /**
   * The repository has only a cache; the relay is fed by hand through siteCreatedOn.
   */
  private final SettingsRepositoryRelay settingsRelay = new SettingsRepositoryRelay(
      new SettingsRepository(null, null, new SettingsCache(prefs("settings"), new Gson())),
      new AuthExpiredRelay());
  /**
   * The selection is stored in the time prefs file, which setTimeSelection writes in the second
   * test.
   */
  private final TimeHelper timeHelper = new TimeHelper(new TimePeriodStore(prefs("time")),
      new SiteSelectionRelay(), new TimeSelectionRelay(), settingsRelay);
  private final DatePickerSharedConverter shared = new DatePickerSharedConverter();
  private final DatePickerDayConverter days = new DatePickerDayConverter(timeHelper, shared,
      new StringResolver(RuntimeEnvironment.getApplication().getResources()));
  private final DatePickerWeekConverter weeks = new DatePickerWeekConverter(timeHelper, shared);
  private final DatePickerMonthConverter months = new DatePickerMonthConverter(timeHelper, shared);
  private final DatePickerYearConverter years = new DatePickerYearConverter(timeHelper, shared);
  @Rule public final FixedClockRule clock = new FixedClockRule(NOW);

  @Test
  public void aSiteCreatedEightDaysAgoOffersTheShortPeriodsOnly() {
    // Created at 13:00 UTC, eight days before NOW's day.
    siteCreatedOn(new DateTime(2019, 3, 5, 13, 0, DateTimeZone.UTC));

    // The tab lists its codes in this order; for weeks, LAST_21_DAYS is left out.
    assertEquals(Arrays.asList(DayOption.TODAY.getCode(), DayOption.YESTERDAY.getCode(), DayOption.CUSTOM.getCode()),
        options(days.createDayViewModels()));
    // Data from midnight eight days ago is just enough for the last 14 days.
    assertEquals(Arrays.asList(WeekOption.WEEK_TO_DATE.getCode(), WeekOption.LAST_7_DAYS.getCode(),
        WeekOption.LAST_14_DAYS.getCode()), options(weeks.createWeekViewModels()));
    // Only month to date and the last thirty days remain in the month tab.
    assertEquals(Arrays.asList(MonthOption.MONTH_TO_DATE.getCode(), MonthOption.LAST_THIRTY_DAYS.getCode()),
        options(months.createMonthViewModels()));
    // Only year to date, because the creation time falls in NOW's year.
    assertEquals(Collections.singletonList(YearOption.YEAR_TO_DATE.getCode()), options(years.createYearViewModels()));
  }

  @Test
  public void anOldSiteOffersEveryPeriodAndMarksOnlyTheSelectedOne() {
    // A creation time years before NOW, early enough for every option.
    siteCreatedOn(new DateTime(2015, 6, 1, 0, 0, DateTimeZone.UTC));
    // Selects LAST_21_DAYS in the week period: only the fourth week entry is marked, and no month
    // entry is, because the selected period is WEEK.
    timeHelper.setTimeSelection(TimePeriod.WEEK, WeekOption.LAST_21_DAYS.getCode());

    List<DatePickerBaseViewModel> weekTab = weeks.createWeekViewModels();
    assertEquals(4, weekTab.size());
    assertEquals(Arrays.asList(false, false, false, true), selected(weekTab));
    assertEquals(4, months.createMonthViewModels().size());
    assertEquals(Arrays.asList(false, false, false, false), selected(months.createMonthViewModels()));
    // The year tab reaches back three years.
    assertEquals(Arrays.asList(YearOption.YEAR_TO_DATE.getCode(), YearOption.LAST_YEAR.getCode(),
        YearOption.TWO_YEARS_AGO.getCode(), YearOption.THREE_YEARS_AGO.getCode()),
        options(years.createYearViewModels()));
  }

  private void siteCreatedOn(DateTime createdOn) {
    // Publishes a LoadingState whose third argument is the settings; the other arguments are left
    // null or false.
    settingsRelay.getRelay().accept(new LoadingState<>(null, false,
        new AnalyticsSettings("Site", "USD", createdOn.getMillis(), Collections.emptyList()), null));
  }

  /**
   * Option codes in tab order.
   */
  private static List<Integer> options(List<DatePickerBaseViewModel> tab) {
    List<Integer> options = new ArrayList<>();
    for (DatePickerBaseViewModel entry : tab) {
      options.add(entry.getOption());
    }
    return options;
  }

  /**
   * Selection flags in tab order.
   */
  private static List<Boolean> selected(List<DatePickerBaseViewModel> tab) {
    List<Boolean> selected = new ArrayList<>();
    for (DatePickerBaseViewModel entry : tab) {
      selected.add(entry.isSelected());
    }
    return selected;
  }

  private static PreferenceAccessor prefs(String name) {
    return new PreferenceAccessor(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
  }
}
