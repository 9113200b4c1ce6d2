/*
 * Hands single events or batches to the Sender as tasks on the shared dispatcher thread, so the
 * network calls never run on the caller's thread.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.model.Event;

import java.util.List;

public class SendQueue {

  private static final Logger LOG = new Logger(SendQueue.class);
  private final Queue queue;
  private final Sender sender;

  public SendQueue(Queue queue, Sender sender) {
    this.queue = queue;
    this.sender = sender;
  }

  public void queue(final Event event) {
    LOG.debug("Queueing: " + event);
    queue.queue(new Runnable() {
      @Override
      public void run() {
        sender.send(event);
      }
    });
  }

  /**
   * The task keeps a reference to this list, so changes made to it before the task runs change
   * what is sent.
   */
  public void queueBatch(final List<Event> events) {
    LOG.debug("Queueing Batch: " + events);
    queue.queue(new Runnable() {
      @Override
      public void run() {
        sender.sendBatch(events);
      }
    });
  }
}
