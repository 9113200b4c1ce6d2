/*
 * Tests SubscribersRepository's cache, which is tied to the selected time range, along with its
 * one-hour freshness and its error flag. A fake AnalyticsClient returns a fixed overview or
 * throws, depending on serverFails. Every store is built over its own named SharedPreferences file
 * of the Robolectric application, so the test can backdate the cache by writing that file. The
 * time range is chosen through the TimeHelper the repository shares.
 */
package com.lorroza.android.analytics.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorroza.android.analytics.business.ComparisonHelper;
import com.lorroza.android.analytics.business.GranularityHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.external.AnalyticsClient;
import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.analytics.model.AuthId;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.AuthStore;
import com.lorroza.android.analytics.store.SelectedComparisonStore;
import com.lorroza.android.analytics.store.SelectedGranularityStore;
import com.lorroza.android.analytics.store.SettingsCache;
import com.lorroza.android.analytics.store.SubscribersCache;
import com.lorroza.android.analytics.store.TimePeriodStore;
import com.lorroza.android.analytics.util.ImmediateSchedulersRule;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribersRepositoryTest {

  /**
   * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
   */
  private static final long HOUR = 60L * 60L * 1000L;

  /**
   * When set, the fake client throws an auth exception in place of returning data.
   */
  private boolean serverFails;

  /**
   * Only getSubscribers is overridden; it returns a minimal overview whose granularity the tests
   * read back as DAILY.
   */
  private final AnalyticsClient client = new AnalyticsClient(null) {
    @Override
    public SubscribersOverview getSubscribers(AuthId authId, long start, long end,
                                              Granularity granularity, ComparisonType comparison)
        throws SquarespaceAuthException {
      if (serverFails) {
        throw new SquarespaceAuthException(SquarespaceAuthException.Type.COOKIE);
      }
      return new Gson().fromJson("{\"granularity\":\"2\"}", SubscribersOverview.class);
    }
  };

  /**
   * One relay is shared by the time, granularity and comparison helpers, as the app's single site
   * selection.
   */
  private final SiteSelectionRelay siteSelectionRelay = new SiteSelectionRelay();
  /**
   * TimeHelper needs a settings repository relay; the repository has null for its first two
   * arguments and only a settings cache over the "settings" file.
   */
  private final TimeHelper timeHelper = new TimeHelper(
      new TimePeriodStore(accessor("time")), siteSelectionRelay, new TimeSelectionRelay(),
      new SettingsRepositoryRelay(
          new SettingsRepository(null, null, new SettingsCache(accessor("settings"), new Gson())),
          new AuthExpiredRelay()));

  /**
   * The repository uses this same timeHelper, so setTimeSelection in the tests changes the range
   * it caches for.
   */
  private final SubscribersRepository repository = new SubscribersRepository(
      client,
      new AuthStore(accessor("auth")),
      timeHelper,
      new SubscribersCache(accessor("subscribers"), new Gson()),
      new GranularityHelper(new SelectedGranularityStore(accessor("granularity")), siteSelectionRelay),
      new ComparisonHelper(new SelectedComparisonStore(accessor("comparison")), siteSelectionRelay));

  @Rule
  public final ImmediateSchedulersRule schedulers = new ImmediateSchedulersRule();

  @Test
  public void cachedDataIsFoundOnlyForTheRangeItWasPulledFor() {
    timeHelper.setTimeSelection(TimePeriod.WEEK, WeekOption.LAST_7_DAYS.getCode());
    repository.pull().blockingGet();
    // After a pull for the last 7 days, the cache holds the fake overview for that range.
    assertEquals(Granularity.DAILY, repository.getCached().getData().getGranularity());

    timeHelper.setTimeSelection(TimePeriod.MONTH, MonthOption.LAST_MONTH.getCode());
    // For a different range the cache has no data, even though a week's entry is stored.
    assertNull(repository.getCached().getData());

    // A pull for the new range replaces the old range's entry.
    repository.pull().blockingGet();
    timeHelper.setTimeSelection(TimePeriod.WEEK, WeekOption.LAST_7_DAYS.getCode());
    // The month pull replaced the week's entry, so going back to the week finds nothing.
    assertNull(repository.getCached().getData());
  }

  @Test
  public void dataIsFreshForAnHourAndAFailedPullKeepsItButFlagsTheError() {
    repository.pull().blockingGet();
    assertTrue(repository.isCachedDataFresh());

    // 59 minutes old (now − 3,600,000 + 60,000) is still fresh; just over an hour (now −
    // 3,600,001) is stale.
    setCachedAt(System.currentTimeMillis() - HOUR + 60_000);
    assertTrue(repository.isCachedDataFresh());
    setCachedAt(System.currentTimeMillis() - HOUR - 1);
    assertFalse(repository.isCachedDataFresh());

    // A failing pull emits the error and sets hasError, but leaves the earlier data in the cache.
    serverFails = true;
    repository.pull().test().assertError(SquarespaceAuthException.class);
    assertTrue(repository.hasError());
    assertEquals(Granularity.DAILY, repository.getCached().getData().getGranularity());

    serverFails = false;
    // A later successful pull clears the error flag.
    repository.pull().blockingGet();
    assertFalse(repository.hasError());
  }

  private static void setCachedAt(long millis) {
    // Writes the cache's last-update time straight into the "subscribers" file the
    // SubscribersCache was built over; commit writes it before the next freshness check.
    prefs("subscribers").edit().putLong("subscribersCacheLastUpdate", millis).commit();
  }

  private static PreferenceAccessor accessor(String name) {
    return new PreferenceAccessor(prefs(name));
  }

  private static SharedPreferences prefs(String name) {
    // Each call with the same name returns the same file, so the stores and the test helpers share
    // its data.
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
