/*
 * Wraps ORMLite's Event DAO and logs each operation at debug level. Insert, update, delete, lookup
 * by id and the full listing are each wrapped in a DatabaseCallable and passed to
 * Executor.execute, and that call's return value is handed back to the caller. deleteAll instead
 * clears the Event table directly through TableUtils and lets any SQLException reach the caller.
 */
package com.lorroza.android.tracker.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;
import java.util.List;

/**
 * Data access object for events.
 *
 */
public class EventDao {

    private static final Logger LOG = new Logger(EventDao.class);

    private final Dao<Event, Long> dao;

    public EventDao(Dao<Event, Long> dao) {
        this.dao = dao;
    }

    public void insert(final Event event) {
        LOG.debug("Inserting: " + event);
        // The event is final so the anonymous callable can capture it; the callable returns null
        // because the write has no result.
        Executor.execute(new DatabaseCallable<Void>() {
            public Void call() throws SQLException {
                dao.create(event);
                return null;
            }
        });
    }

    public void update(final Event event) {
        LOG.debug("Updating: " + event);
        Executor.execute(new DatabaseCallable<Void>() {
            public Void call() throws SQLException {
                dao.update(event);
                return null;
            }
        });
    }

    public void delete(final Event event) {
        LOG.debug("Deleting: " + event);
        Executor.execute(new DatabaseCallable<Void>() {
            public Void call() throws SQLException {
                dao.delete(event);
                return null;
            }
        });
    }

    public void deleteAll() throws SQLException {
        LOG.debug("Deleting All events");
        TableUtils.clearTable(dao.getConnectionSource(), Event.class);

    }

    public Event findById(final long id) {
        LOG.debug("Finding by id: " + id);
        return Executor.execute(new DatabaseCallable<Event>() {
            public Event call() throws SQLException {
                return dao.queryForId(id);
            }
        });
    }

    /**
     * Returns every stored event; the query applies no filter on sent state or retry count.
     */
    public List<Event> getAllUnsentEvents() {
        return Executor.execute(new DatabaseCallable<List<Event>>() {
            public List<Event> call() throws SQLException {
                return dao.queryForAll();
            }
        });
    }
}
