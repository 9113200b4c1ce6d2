/*
 * Checks how the selection helpers react to a site change, and how the all-time start follows the
 * site's settings. All three helpers listen on one SiteSelectionRelay. The time helper also reads
 * settings from a SettingsRepositoryRelay backed by a preferences cache, and publishes on a
 * TimeSelectionRelay. Each store writes to its own named preferences file of the Robolectric
 * application. The tests drive the relays directly with accept and then read the helpers' getters.
 */
package com.lorroza.android.analytics.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.repositoryrelay.LoadingState;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.SelectedComparisonStore;
import com.lorroza.android.analytics.store.SelectedGranularityStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.TimePeriodStore;

import io.reactivex.observers.TestObserver;

import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectionHelpersTest {

  /**
   * All three helpers share this relay, so one accept on it reaches each of them.
   */
  private final SiteSelectionRelay siteSelectionRelay = new SiteSelectionRelay();
  private final TimeSelectionRelay timeSelectionRelay = new TimeSelectionRelay();
  /**
   * Only the repository's cache is built out here; the tests push states straight into the relay
   * instead of loading anything through the repository.
   */
  private final SettingsRepositoryRelay settingsRelay = new SettingsRepositoryRelay(
      new SettingsRepository(null, null, new SettingsCache(prefs("settings"), new Gson())),
      new AuthExpiredRelay());

  private final GranularityHelper granularityHelper =
      new GranularityHelper(new SelectedGranularityStore(prefs("granularity")), siteSelectionRelay);
  private final ComparisonHelper comparisonHelper =
      new ComparisonHelper(new SelectedComparisonStore(prefs("comparison")), siteSelectionRelay);
  private final TimeHelper timeHelper = new TimeHelper(
      new TimePeriodStore(prefs("time")), siteSelectionRelay, timeSelectionRelay, settingsRelay);

  @Test
  public void pickingAnotherSiteResetsEverySelectionAndAnnouncesTheDefaultTime() {
    granularityHelper.setTrafficOverviewGranularity(Granularity.MONTHLY);
    comparisonHelper.setTrafficOverviewComparison(ComparisonType.WEEK_OVER_WEEK);
    timeHelper.setTimeSelection(TimePeriod.WEEK, WeekOption.LAST_14_DAYS.getCode());
    // The assertValue at the end requires exactly one emission on this observer, and requires that
    // it is 0.
    TestObserver<Integer> timeSelections = timeSelectionRelay.getRelay().test();

    // Picks site 0. The expected results below are the defaults: granularity and comparison
    // cleared to null, and time back to MONTH with the last-thirty-days option.
    siteSelectionRelay.getRelay().accept(0);

    assertNull(granularityHelper.getTrafficOverviewGranularity());
    assertNull(comparisonHelper.getTrafficOverviewComparison());
    assertEquals(TimePeriod.MONTH, timeHelper.getSelectedTimePeriod());
    assertEquals(MonthOption.LAST_THIRTY_DAYS.getCode(), timeHelper.getSelectedTimeOption());
    timeSelections.assertValue(0);
  }

  @Test
  public void allTimeStartsOnTheDayTheSiteWasCreatedButNotBefore2014() {
    timeHelper.setTimeSelection(TimePeriod.YEAR, YearOption.ALL_TIME.getCode());

    // The site was created on 2016-05-04 at 13:00 UTC, and the start is cut back to that day's
    // midnight, 2016-05-04 00:00.
    settingsRelay.getRelay().accept(settingsState(utc(2016, 5, 4, 13)));
    assertEquals(utc(2016, 5, 4, 0), timeHelper.getSelectedStartLong());

    // Loading and failed states leave the floor where it was.
    settingsRelay.getRelay().accept(new LoadingState<>(new RuntimeException(), false, null, null));
    settingsRelay.getRelay().accept(new LoadingState<>(null, true, null, null));
    assertEquals(utc(2016, 5, 4, 0), timeHelper.getSelectedStartLong());

    // A site created in 2010 is raised to the floor of 2014-01-01 00:00 UTC rather than kept at
    // its creation day.
    settingsRelay.getRelay().accept(settingsState(utc(2010, 2, 3, 0)));
    assertEquals(utc(2014, 1, 1, 0), timeHelper.getSelectedStartLong());
  }

  /**
   * Builds a state that is neither loading nor failed and carries settings whose creation time is
   * the given epoch millis.
   */
  private static LoadingState<AnalyticsSettings> settingsState(long createdOn) {
    return new LoadingState<>(null, false,
        new AnalyticsSettings("Site", "USD", createdOn, Collections.emptyList()), null);
  }

  /**
   * Gives epoch millis for the given hour in UTC. Joda months are 1-based, so utc(2016, 5, 4, 13)
   * is 4 May at 13:00.
   */
  private static long utc(int year, int month, int day, int hour) {
    return new DateTime(year, month, day, hour, 0, DateTimeZone.UTC).getMillis();
  }

  /**
   * Distinct names keep each store's keys apart in its own private SharedPreferences file.
   */
  private static PreferenceAccessor prefs(String name) {
    return new PreferenceAccessor(
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE));
  }
}
