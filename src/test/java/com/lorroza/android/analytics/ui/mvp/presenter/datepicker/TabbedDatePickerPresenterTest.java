/*
 * Builds a TabbedDatePickerPresenter on a TimeHelper whose settings relay already holds an
 * AnalyticsSettings with a chosen site creation time, then feeds it start and end dates and reads
 * back where they land. FixedClockRule pins "now" at 13:15 UTC on March 13, 2019, so the end of
 * today is the end of March 13 on every machine. presenterForSiteCreatedOn pushes the settings
 * onto the relay before it constructs the presenter. Each store reads and writes its own
 * Robolectric SharedPreferences file: "settings" or "time".
 */
package com.lorroza.android.analytics.ui.mvp.presenter.datepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repositoryrelay.LoadingState;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.util.FixedClockRule;

import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A custom range stays between the site's first day and the end of today, and never ends before it
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabbedDatePickerPresenterTest {

  // A Wednesday afternoon.
  private static final DateTime NOW = at(13, 15);

  /**
   * The rule's before() sets the fixed millis and a UTC default zone before each test and restores
   * both afterwards, so the bounds below never depend on the real date.
   */
  @Rule public final FixedClockRule clock = new FixedClockRule(NOW);

  @Test
  public void startDatesOutsideTheSitesDataAreMovedBackInside() {
    // The site was created at 10:00 on March 5. The minimum is that day's midnight, so a site's
    // first day is counted whole.
    TabbedDatePickerPresenter presenter = presenterForSiteCreatedOn(at(5, 10));

    assertEquals(at(5, 0), presenter.getMinDate());
    // The maximum is one millisecond before midnight starting March 14, the last instant of the
    // fixed today.
    assertEquals(at(14, 0).minusMillis(1), presenter.getMaxDate());
    // March 20 lies after today and is pulled back to the start of March 13. March 1 lies before
    // the site's first day and is moved up to March 5 at midnight.
    presenter.onStartDateSet(at(20, 0));
    assertEquals(at(13, 0), presenter.getStartDate());
    presenter.onStartDateSet(at(1, 0));
    assertEquals(at(5, 0), presenter.getStartDate());
  }

  @Test
  public void anEndBeforeTheStartOrAfterTodayEndsOnThatDay() {
    // A site created on March 1 keeps the minimum bound out of the way, so only the start date and
    // today limit the end.
    TabbedDatePickerPresenter presenter = presenterForSiteCreatedOn(at(1, 0));
    presenter.onStartDateSet(at(8, 0));

    // March 6 falls before the March 8 start, so the end becomes the last millisecond of March 8:
    // March 9 at midnight minus 1 ms.
    presenter.onEndDateSet(at(6, 0));
    assertEquals(at(9, 0).minusMillis(1), presenter.getEndDate());
    // March 20 is after today and is cut to the end of March 13. An in-range March 10 is also
    // moved to the last millisecond of its own day.
    presenter.onEndDateSet(at(20, 0));
    assertEquals(at(14, 0).minusMillis(1), presenter.getEndDate());
    presenter.onEndDateSet(at(10, 0));
    assertEquals(at(11, 0).minusMillis(1), presenter.getEndDate());
  }

  /**
   * Wires a real TimeHelper to a settings relay whose repository gets nulls for its first two
   * arguments and a Gson-backed cache. Only the settings state accepted on the relay feeds the
   * presenter.
   */
  private TabbedDatePickerPresenter presenterForSiteCreatedOn(DateTime createdOn) {
    SettingsRepositoryRelay settingsRelay = new SettingsRepositoryRelay(
        new SettingsRepository(null, null, new SettingsCache(prefs("settings"), new Gson())),
        new AuthExpiredRelay());
    TimeHelper timeHelper = new TimeHelper(new TimePeriodStore(prefs("time")), new SiteSelectionRelay(),
        new TimeSelectionRelay(), settingsRelay);
    // The creation time goes in as epoch millis in the settings' third argument, alongside a name,
    // a currency and an empty list.
    settingsRelay.getRelay().accept(new LoadingState<>(null, false,
        new AnalyticsSettings("Site", "USD", createdOn.getMillis(), Collections.emptyList()), null));
    return new TabbedDatePickerPresenter(timeHelper);
  }

  /**
   * Every instant is on the hour, in March 2019, in UTC, so day arithmetic has no zone offset to
   * allow for.
   */
  private static DateTime at(int dayOfMarch, int hour) {
    return new DateTime(2019, 3, dayOfMarch, hour, 0, DateTimeZone.UTC);
  }

  /**
   * Each name opens a separate private preferences file, so the two stores never share keys.
   */
  private static PreferenceAccessor prefs(String name) {
    return new PreferenceAccessor(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
  }
}
