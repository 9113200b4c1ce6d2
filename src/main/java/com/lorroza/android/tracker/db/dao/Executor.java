package com.lorroza.android.tracker.db.dao;

import com.lorroza.android.commons.util.Logger;

import java.sql.SQLException;

/**
 * Runs the database work of the DAOs. A failing operation is logged and yields null instead of
 * passing its SQLException on to the caller.
 *
 */
final class Executor {

    private static final Logger LOG = new Logger(Executor.class);

    private Executor() {
    }

    static <T> T execute(DatabaseCallable<T> callable) {
        try {
            return callable.call();
        } catch (SQLException e) {
            LOG.error("Database operation failed", e);
            return null;
        }
    }
}
