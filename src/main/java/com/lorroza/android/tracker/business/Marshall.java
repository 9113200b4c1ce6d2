package com.lorroza.android.tracker.business;

import com.lorroza.android.tracker.db.dao.EventDao;
import com.lorroza.android.tracker.model.Event;

import java.util.List;

/**
 * This is a marshalling service that deals with the database and the
 * queue interfaces. This loads all unsent/unretried messages from
 * the database into the queue.
 */
public class Marshall {

  private final SendQueue sendQueue;
  private final EventDao eventDao;
  private final Queue queue;

  public Marshall(SendQueue sendQueue, EventDao eventDao, Queue queue) {
    this.sendQueue = sendQueue;
    this.eventDao = eventDao;
    this.queue = queue;
  }

  public void loadQueueFromDatabase() {
    // The database read runs on the dispatching thread, not the caller's, in order with other
    // queued tasks.
    queue.queue(new Runnable() {
      @Override
      public void run() {
        load();
      }
    });
  }

  private void load() {
    final List<Event> events = eventDao.getAllUnsentEvents();
    // A null or empty result queues nothing, so idle periods trigger no send.
    if (events != null && events.size() > 0) {
      sendQueue.queueBatch(events);
    }
  }
}
