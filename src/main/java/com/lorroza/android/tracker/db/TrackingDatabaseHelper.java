/*
 * Opens the app's SQLite database through ORMLite. It creates one table per class in TABLES when
 * the database is first made, and drops and recreates them when the version rises. Callers share
 * one helper from getInstance, which counts acquisitions. Each close lowers the count, and only
 * the close that reaches zero closes the connection and clears the instance, so the next
 * getInstance builds a fresh helper. Typed DAOs come from dao, which turns ORMLite's checked
 * exceptions into unchecked ones.
 */
package com.lorroza.android.tracker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A standard ORMLite database helper that initializes the database tables this app needs. On upgrade the tables are
 * dropped and recreated.
 *
 */
public class TrackingDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "squarespace-tracking";
    /**
     * Raising this number makes onUpgrade run on existing installs, which empties every table in
     * TABLES.
     */
    private static final int DATABASE_VERSION = 9;

    /**
     * Model classes that onCreate and onUpgrade build tables for; a new model must be added here
     * to get a table.
     */
    private static final Set<Class> TABLES = new HashSet<Class>() {
        {
            add(Event.class);
        }
    };

    /**
     * Number of getInstance calls not yet balanced by close; changed only while holding the class
     * lock.
     */
    private static final AtomicInteger USAGE_COUNT = new AtomicInteger(0);

    private static TrackingDatabaseHelper instance;

    /**
     * Every call, including the one that creates the helper, adds one to the count, so each needs
     * exactly one matching close.
     */
    public static synchronized TrackingDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TrackingDatabaseHelper(context);
        }

        USAGE_COUNT.incrementAndGet();
        return instance;
    }

    public TrackingDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class tbl : TABLES) {
                TableUtils.createTable(connectionSource, tbl);
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (Class tbl : TABLES) {
            try {
                // A failed drop, such as for a table that does not exist yet, is swallowed so the
                // create below still runs.
                TableUtils.dropTable(connectionSource, tbl, false);
            } catch (Exception ignored) {
            }

            try {
                TableUtils.createTable(connectionSource, tbl);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public <D extends Dao<T, ?>, T> D dao(Class<T> modelClass) {
        try {
            @SuppressWarnings("unchecked")
            final D typedDao = (D) getDao(modelClass);
            return typedDao;
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public void close() {
        synchronized (TrackingDatabaseHelper.class) {
            if (USAGE_COUNT.decrementAndGet() == 0) {
                super.close();
                instance = null;
            }
        }
    }

}
