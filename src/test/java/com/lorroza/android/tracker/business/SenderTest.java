/*
 * Tests the event sender end to end. Events are stored through the retrier, read back as the
 * unsent batch, and posted by a tracking client to a loopback server whose status code each test
 * sets. The event's retry count and the server's request log show which responses drop a batch,
 * which keep it for another try, and that going offline sends nothing.
 */
package com.lorroza.android.tracker.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.LoopbackServer;
import com.lorroza.android.squarespaceapi.tracking.TrackingClient;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tracker's store, load and send rules against a local server standing for the events host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SenderTest {

    private LoopbackServer server;
    private TrackingDatabaseHelper helper;
    private EventDao dao;
    private Retrier retrier;
    private ConnectivityManager connectivity;
    private Sender sender;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new LoopbackServer();
        // Each getInstance call adds a user of the shared helper, and tearDown gives that use back
        // with close.
        helper = TrackingDatabaseHelper.getInstance(app);
        dao = new EventDao(helper.dao(Event.class));
        retrier = new Retrier(dao);
        connectivity = app.getSystemService(ConnectivityManager.class);
        TrackingClient client = new TrackingClient(server.clientFactory(app, null).getRetrofitter());
        sender = new Sender(true, retrier, client, new NetworkConnector(connectivity));
    }

    @After
    public void tearDown() {
        server.stop();
        helper.close();
    }

    @Test
    public void clientErrorDropsTheBatchWhileServerErrorRetriesUpToTheLimit() {
        // A 404 removes the event after one attempt, with no retry kept.
        server.status = 404;
        retrier.store(event("dropped"));
        sender.sendBatch(dao.getAllUnsentEvents());
        assertTrue(dao.getAllUnsentEvents().isEmpty());

        server.status = 503;
        retrier.store(event("retried"));
        // After each 503 attempt the event stays stored and its retry count goes up by one, so
        // after attempt n the count is n.
        for (int attempt = 1; attempt <= Retrier.RETRY_LIMIT; attempt++) {
            sender.sendBatch(dao.getAllUnsentEvents());
            assertEquals(attempt, dao.getAllUnsentEvents().get(0).getRetryCount());
        }
        // One more send past the limit drops the event, even though the server still answers 503.
        sender.sendBatch(dao.getAllUnsentEvents());
        assertTrue(dao.getAllUnsentEvents().isEmpty());
        // One request for the dropped event, one per retry, and the last one; with a limit of 3
        // that is 5 requests.
        assertEquals(1 + Retrier.RETRY_LIMIT + 1, server.requests.size());
    }

    @Test
    public void offlineBatchStaysStoredUntouched() {
        // With no active network the connector sees the device as offline, so the batch is neither
        // sent nor counted as a retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        retrier.store(event("later"));

        sender.sendBatch(dao.getAllUnsentEvents());

        List<Event> stored = dao.getAllUnsentEvents();
        assertEquals(1, stored.size());
        assertEquals(0, stored.get(0).getRetryCount());
        assertTrue(server.requests.isEmpty());
    }

    private static Event event(String name) {
        return new Event.Builder().name(name).timestamp(new Date()).build();
    }
}
