/*
 * Decides what happens to an event's database row after a send attempt. cancelRetries deletes
 * stored events. handleRetry inserts an event not yet stored, otherwise counts a retry or deletes
 * the row once the limit is reached. store skips null, and clearAllEvents wipes every row through
 * the same DAO.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;
import java.util.List;

/**
 * This class is responsible for deciding how and when we retry events.
 */
public class Retrier {

  static final int RETRY_LIMIT = 2;

  private final EventDao eventDao;

  public Retrier(EventDao eventDao) {
    this.eventDao = eventDao;
  }

  public void cancelRetries(Event event) {
    // only delete events that are in the db
    if (event.getId() > 0) {
      eventDao.delete(event);
    }
  }

  public void cancelRetries(List<Event> events) {
    for (Event event : events) {
      cancelRetries(event);
    }
  }

  public void handleRetry(Event event) {
    // An id of 0 means the event was never inserted.
    final boolean isInDb = event.getId() != 0;
    if (!isInDb) {
      store(event);
    } else {
      final int retryCount = event.getRetryCount();

      // With a limit of 2, a stored event at count 0 goes to 1 on its first failure and to 2 on
      // its second; the third failure deletes it.
      if (retryCount < RETRY_LIMIT) {
        event.setRetryCount(retryCount + 1);

        eventDao.update(event);
      } else {
        eventDao.delete(event);
      }
    }
  }

  public void handleRetry(List<Event> events) {
    for (Event event : events) {
      handleRetry(event);
    }
  }

  public void store(Event event) {
    if (event != null) {
      eventDao.insert(event);
    }
  }

  public void clearAllEvents() throws SQLException {
    eventDao.deleteAll();
  }
}
