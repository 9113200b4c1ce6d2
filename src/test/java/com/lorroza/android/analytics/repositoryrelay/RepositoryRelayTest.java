/*
 * Drives a RepositoryRelay over a hand-made Repository whose pull answers, cache and flags the
 * tests set field by field, and reads back each LoadingState it publishes through a TestObserver.
 * The anonymous repository reads the fields at call time, so a test reassigns them between calls
 * to stage each case. Pulls are taken from the front of a queue, so every pull a call makes must
 * be queued before that call. A second observer counts the session expiries the AuthExpiredRelay
 * emits.
 */
package com.lorroza.android.analytics.repositoryrelay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.repository.Repository;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoryRelayTest {

  /**
   * Two distinct instances, so assertSame can tell which one the relay published; only their
   * titles differ.
   */
  private static final AnalyticsSettings FRESH = settings("fresh");
  private static final AnalyticsSettings OLD = settings("old");

  // What the next pulls answer, the cache the repository holds, and its flags.
  private final Deque<Single<AnalyticsSettings>> pulls = new ArrayDeque<>();
  /**
   * Starts with no data and a -1 timestamp; tests replace the whole object rather than changing
   * it.
   */
  private CachedData<AnalyticsSettings> cached = new CachedData<>(null, -1);
  private boolean fresh;
  private boolean hasError;

  private final AuthExpiredRelay authExpiredRelay = new AuthExpiredRelay();
  /**
   * Subscribed when the test object is built, so the count is cumulative over all the calls in a
   * test.
   */
  private final TestObserver<Integer> expiries = authExpiredRelay.getRelay().test();

  private final RepositoryRelay<AnalyticsSettings> relay = new RepositoryRelay<AnalyticsSettings>(
      new Repository<AnalyticsSettings>() {
        // Each pull consumes the head of the queue; with nothing queued, removeFirst throws
        // NoSuchElementException instead of answering.
        @Override public Single<AnalyticsSettings> pull() { return pulls.removeFirst(); }
        @Override public CachedData<AnalyticsSettings> getCached() { return cached; }
        @Override public boolean isCachedDataFresh() { return fresh; }
        @Override public boolean hasError() { return hasError; }
      }, authExpiredRelay) {
    @Override public Class<AnalyticsSettings> getDataType() { return AnalyticsSettings.class; }
  };

  /**
   * Subscribed after the relay is built; last() reads the newest value it has recorded.
   */
  private final TestObserver<LoadingState<AnalyticsSettings>> states = relay.getRelay().test();

  @Test
  public void failedPullKeepsCachedDataAndOnlyAnAuthErrorExpiresTheSession() {
    cached = new CachedData<>(OLD, 5L);
    // An auth error with cached OLD data: the failed state must still carry OLD, and exactly one
    // expiry is emitted.
    pulls.add(Single.error(new SquarespaceAuthException(SquarespaceAuthException.Type.COOKIE)));
    relay.requestRefresh();

    assertTrue(last().isFailed());
    assertSame(OLD, last().getCachedData().getData());
    expiries.assertValueCount(1);

    cached = new CachedData<>(null, -1);
    // A plain error with an empty cache: the failed state carries null data, observeRefresh hands
    // the error to its own subscriber, and the expiry count stays at 1, so only the auth error
    // expired the session.
    pulls.add(Single.error(new RuntimeException("offline")));
    relay.observeRefresh().test().assertError(RuntimeException.class);

    assertTrue(last().isFailed());
    assertNull(last().getCachedData().getData());
    expiries.assertValueCount(1);
  }

  @Test
  public void initializeUsesAFreshCacheAndPullsOtherwise() {
    cached = new CachedData<>(OLD, 5L);
    // Both flags are set: the cache is fresh enough to publish as it is, and the stored error
    // still marks the state failed.
    fresh = true;
    hasError = true;
    relay.initialize();

    // No pull was made (none was queued); the cached data comes with the stored error mark.
    assertSame(OLD, last().getCachedData().getData());
    assertTrue(last().isFailed());

    // Once the cache is stale, initialize pulls and publishes the queued FRESH.
    fresh = false;
    pulls.add(Single.just(FRESH));
    relay.initialize();

    assertSame(FRESH, last().getDataModel());
  }

  @Test
  public void aNewerRefreshIsNotOverwrittenByTheLateResultOfAnEarlierOne() {
    // Stays pending until completed by hand, so the first refresh is still in flight when the
    // second one starts.
    SingleSubject<AnalyticsSettings> slow = SingleSubject.create();
    pulls.add(slow);
    pulls.add(Single.just(FRESH));

    // The second refresh takes Single.just(FRESH) and finishes at once; the first then resolves
    // late with OLD.
    relay.requestRefresh();
    relay.requestRefresh();
    slow.onSuccess(OLD);

    // The late OLD must not replace FRESH, and hasObservers being false shows that the slow pull
    // was unsubscribed.
    assertSame(FRESH, last().getDataModel());
    assertFalse(slow.hasObservers());
  }

  /**
   * Throws IndexOutOfBoundsException if the relay has published nothing yet.
   */
  private LoadingState<AnalyticsSettings> last() {
    List<LoadingState<AnalyticsSettings>> values = states.values();
    return values.get(values.size() - 1);
  }

  private static AnalyticsSettings settings(String title) {
    return new AnalyticsSettings(title, "USD", 0L, Collections.emptyList());
  }
}
