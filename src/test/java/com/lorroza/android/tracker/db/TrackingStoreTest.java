package com.lorroza.android.tracker.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingStoreTest {

    private TrackingDatabaseHelper helper;
    private EventDao eventDao;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        helper = TrackingDatabaseHelper.getInstance(context);
        eventDao = new EventDao(helper.dao(Event.class));
    }

    @After
    public void tearDown() {
        helper.close();
    }

    @Test
    public void savedEventsAreReadBackWithTheirData() throws Exception {
        Event event = new Event.Builder().name("screen_view").identifier("site-1")
                .timestamp(new Date(1000L))
                .addEventAttribute("screen", "overview").build();
        eventDao.insert(event);

        List<Event> stored = eventDao.getAllUnsentEvents();
        assertEquals(1, stored.size());
        Event read = eventDao.findById(stored.get(0).getId());
        assertEquals("screen_view", read.getName());
        assertEquals("site-1", read.getIdentifier());
        assertEquals("overview", read.getData().getString("screen"));

        read.setRetryCount(2);
        eventDao.update(read);
        assertEquals(2, eventDao.findById(read.getId()).getRetryCount());

        eventDao.delete(read);
        assertTrue(eventDao.getAllUnsentEvents().isEmpty());
    }

    @Test
    public void eventTheTableRefusesIsDroppedWithoutFailingTheCaller() {
        eventDao.insert(new Event.Builder().identifier("site-1").build());

        assertTrue(eventDao.getAllUnsentEvents().isEmpty());
    }

    @Test
    public void sharedHelperClosesOnlyWhenItsLastUserCloses() {
        Context context = RuntimeEnvironment.getApplication();
        TrackingDatabaseHelper second = TrackingDatabaseHelper.getInstance(context);
        assertSame(helper, second);

        second.close();
        assertTrue(helper.isOpen());
        assertSame(helper, TrackingDatabaseHelper.getInstance(context));
        helper.close();
        helper.close();

        helper = TrackingDatabaseHelper.getInstance(context);
        assertNotSame(second, helper);
    }
}
