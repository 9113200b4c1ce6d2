/*
 * Translates lifecycle signals into tracked events and ties session boundaries to the scheduler.
 * Starting a session runs the scheduler and sets a new random session id before the open event is
 * tracked. Ending a session tracks the close event before the scheduler stops.
 */
package com.lorroza.android.tracker;

import com.lorroza.android.tracker.business.Scheduler;
import com.lorroza.android.tracker.model.Event;

import java.util.Random;
import java.util.UUID;

class AppEventTracker {

    private final Scheduler scheduler;
    private final Random randomNumberGenerator = new Random();

    AppEventTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    void connected() {
        track(AppEventBuilder.connectivityChanged(true));
    }

    void disconnected() {
        track(AppEventBuilder.connectivityChanged(false));
    }

    void sessionStarted() {
        scheduler.run();
        String sessionId = new UUID(randomNumberGenerator.nextLong(), randomNumberGenerator.nextLong()).toString();
        Tracker.setSessionId(sessionId);
        track(AppEventBuilder.sessionStarted());
    }

    void sessionEnded(long duration) {
        track(AppEventBuilder.sessionEnded(duration));
        scheduler.stop();
    }

    /**
     * Static, and called without an instance from the lifecycle callbacks.
     */
    static void activityStarted(String screen, String previousScreen) {
        Tracker.track(AppEventBuilder.screenEntered(screen, previousScreen));
    }

    void orientationChanged(int orientation) {
        track(AppEventBuilder.orientationChanged(orientation));
    }

    private void track(Event event) {
        Tracker.track(event);
    }
}
