/*
 * Runs submitted tasks one at a time, in order, on a single background thread.
 * startQueueProcessing starts that thread. queue and clearAllEvents add or drop pending tasks
 * under a shared lock, and the thread blocks on take() until a task arrives.
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.commons.util.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public class Queue {

  private static final Logger LOG = new Logger(Queue.class);
  private final LinkedBlockingQueue<Runnable> dispatcherQueue = new LinkedBlockingQueue<Runnable>();
  private final Object lock = new Object();

  private DispatchingThread thread;

  public void startQueueProcessing() {
    if (thread != null) {
      // Calling twice throws, so only one dispatching thread ever consumes the queue.
      throw new IllegalStateException("Queue processing has already begun!");
    }

    thread = new DispatchingThread();
    thread.start();
  }

  void queue(Runnable runnable) {
    synchronized (lock) {
      dispatcherQueue.add(runnable);
    }
  }

  void clearAllEvents() {
    synchronized (lock) {
      // Removes only tasks not yet taken; a task already running finishes.
      dispatcherQueue.clear();
    }
  }

  private class DispatchingThread extends Thread {

    DispatchingThread() {
      super("DispatchingThread");
    }

    @Override
    public void run() {
      while (true) {
        try {
          dispatcherQueue.take().run();
        } catch (InterruptedException e) {
          // ignoring for now.
        } catch (Throwable th) {
          // A failing task is logged and the loop moves on to the next one.
          LOG.error("Error", th);
        }
      }
    }
  }
}
