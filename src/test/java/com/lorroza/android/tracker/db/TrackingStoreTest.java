/*
 * Tests the tracking database helper on its own: what happens when the table refuses an insert,
 * and how several users open and close one shared helper instance.
 */
package com.lorroza.android.tracker.db;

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
    public void eventTheTableRefusesIsDroppedWithoutFailingTheCaller() {
        // An event with only an identifier and no name or timestamp is refused by the table;
        // insert neither throws nor stores it.
        eventDao.insert(new Event.Builder().identifier("site-1").build());

        assertTrue(eventDao.getAllUnsentEvents().isEmpty());
    }

    @Test
    public void sharedHelperClosesOnlyWhenItsLastUserCloses() {
        Context context = RuntimeEnvironment.getApplication();
        TrackingDatabaseHelper second = TrackingDatabaseHelper.getInstance(context);
        assertSame(helper, second);

        // User count: setUp makes 1 and second makes 2. This close brings it to 1, so the helper
        // stays open. The next getInstance makes 2 again, and the two closes below bring it to 0.
        second.close();
        assertTrue(helper.isOpen());
        assertSame(helper, TrackingDatabaseHelper.getInstance(context));
        helper.close();
        helper.close();

        // Once the count reached 0 the instance was released, so getInstance builds a new helper,
        // which tearDown then closes.
        helper = TrackingDatabaseHelper.getInstance(context);
        assertNotSame(second, helper);
    }
}
