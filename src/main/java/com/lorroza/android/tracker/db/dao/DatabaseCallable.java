package com.lorroza.android.tracker.db.dao;

import java.sql.SQLException;

/**
 * A callable for database operations.
 *
 */
interface DatabaseCallable<T> {
    /**
     * One unit of database work. It may return a result, or null when typed as Void, and may throw
     * SQLException.
     */
    T call() throws SQLException;
}
