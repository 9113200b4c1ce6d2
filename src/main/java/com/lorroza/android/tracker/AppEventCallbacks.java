/*
 * Turns activity lifecycle callbacks into session and screen events. A count of started but not
 * yet stopped activities tracks whether the app is in the foreground. The first start opens a
 * session unless one is still open or an activity was destroyed under five seconds earlier. The
 * last stop schedules the session end after a five-second grace period. Each start also reports a
 * screen view paired with the previous screen's name, and every visible state change is logged to
 * the crash reporter.
 */
package com.lorroza.android.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.lorroza.android.commons.util.Logger;

class AppEventCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final Logger LOG = new Logger(AppEventCallbacks.class);
    /**
     * sessionStartedTime holds this value whenever no session is open, which is how the rest of
     * the class tells open from closed.
     */
    private static final long INITIAL_SESSION_VALUE = -1l;
    /**
     * Grace period in milliseconds, used both to delay the session end and to block a new session
     * shortly after a destroy.
     */
    private static final long SESSION_THRESHOLD = 5000;
    private final AppEventTracker tracker;
    private int activeActivities = 0;
    private long lastDestroyedTime = INITIAL_SESSION_VALUE;
    private long sessionStartedTime = INITIAL_SESSION_VALUE;

    /**
     * Created on the thread that builds this object, so delayed session ends run on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private String lastActivityName;// Keeps a reference to the previous activity name

    AppEventCallbacks(AppEventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        CrashlyticsHelper.logScreenVisitEvent(activity,"started");
        incrementActiveActivities();
        if (activity != null) {
            String activityName = activity.getClass().getSimpleName();
            // The previous name is null only before the first start; after that it is the last
            // started activity, across sessions.
            AppEventTracker.activityStarted(activityName, lastActivityName);
            lastActivityName = activityName;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CrashlyticsHelper.logScreenVisitEvent(activity,"resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CrashlyticsHelper.logScreenVisitEvent(activity,"paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        CrashlyticsHelper.logScreenVisitEvent(activity,"stopped");
        decrementActiveActivities();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A start within the threshold after this time does not open a new session.
        lastDestroyedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    private synchronized void incrementActiveActivities() {
        // A session starts only on the 0 to 1 transition, only if no session is still open and
        // only if the last destroy was over five seconds ago. The initial -1 makes the first start
        // always count.
        if (activeActivities == 0 && checkIfNewSession()) {
            tracker.sessionStarted();
            sessionStartedTime = System.currentTimeMillis();
            LOG.info("session started!");
        }
        activeActivities++;
    }

    private synchronized void decrementActiveActivities() {
        activeActivities--;
        // Skips scheduling an end when no session was opened.
        if (activeActivities == 0 && sessionStartedTime != INITIAL_SESSION_VALUE) {
            final long duration = System.currentTimeMillis() - sessionStartedTime;
            // The duration is fixed at the moment the last activity stopped, so the grace period
            // is not counted in it.
            Runnable endSession = new Runnable() {
                @Override
                public void run() {
                    // Rechecked after the delay: if an activity started in the meantime, the
                    // session continues and this task does nothing.
                    if (activeActivities == 0) {
                        sessionStartedTime = INITIAL_SESSION_VALUE;
                        tracker.sessionEnded(duration);
                        LOG.info("session ended!");
                    }
                }
            };
            // Removes any earlier pending end so that only the latest stop's task runs; this
            // clears every callback on this handler.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(endSession, SESSION_THRESHOLD);
        }
    }

    /**
     * Example: while a session is open the result is false; otherwise a destroy 3000 ms ago gives
     * false and one 6000 ms ago gives true, since only gaps over 5000 count.
     */
    private boolean checkIfNewSession() {
        if (sessionStartedTime != INITIAL_SESSION_VALUE) {
            return false;
        }
        long duration = System.currentTimeMillis() - lastDestroyedTime;
        LOG.verbose("Last activity destroyed, duration: " + duration);
        if (duration > SESSION_THRESHOLD) {
            return true;
        }
        return false;
    }
}
