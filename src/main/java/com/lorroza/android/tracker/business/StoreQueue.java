/*
 * Persists events and wipes them, with the database work queued on the shared dispatcher thread so
 * callers never block on it.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.sql.SQLException;

public class StoreQueue {
  private static final Logger LOG = new Logger(StoreQueue.class);

  private final Queue queue;
  private final Retrier retrier;

  public StoreQueue(Queue queue, Retrier retrier) {
    this.queue = queue;
    this.retrier = retrier;
  }

  public void queue(final Event event) {
    LOG.debug("Queueing: " + event);
    queue.queue(new Runnable() {
      @Override
      public void run() {
        retrier.store(event);
      }
    });
  }

  public void clearExistingEvents() {
    // Clearing first drops pending stores, sends and loads. The wipe is then queued behind
    // whatever task is running, so even a store in progress is removed by it.
    queue.clearAllEvents();
    queue.queue(new Runnable() {
      @Override
      public void run() {
        try {
          retrier.clearAllEvents();
        } catch (SQLException e) {
          // The failure is logged and not rethrown.
          LOG.error("Failed to clear events", e);
        }
      }
    });
  }
}
