package com.lorroza.android.tracker.business;

import android.os.Handler;

/**
 * This class is a scheduler for which messages to send to the send
 * queue for processing. The marshall scheduled by this class loads
 * messages from the database to the queue to be processed and sent.
 */
public class Scheduler {

  private static final long PERIOD = 10 * 1000; // milliseconds

  private final Handler handler = new Handler();
  private final Marshall marshall;

  /**
   * Reschedules itself after each load, giving a load every 10 seconds until stop is called.
   */
  private final Runnable flushRunnable = new Runnable() {
    @Override
    public void run() {
      marshall.loadQueueFromDatabase();
      Scheduler.this.run();
    }
  };

  public Scheduler(Marshall marshall) {
    this.marshall = marshall;
  }

  /** Restarts the scheduling of events. */
  public void run() {
    // Removing first keeps a single pending flush, so repeated calls never stack timers.
    stop();
    handler.postDelayed(flushRunnable, PERIOD);
  }

  /** Stop all scheduling of events. */
  public void stop() {
    handler.removeCallbacks(flushRunnable);
  }
}
