package com.lorroza.android.analytics.host;

import com.lorroza.android.analytics.AnalyticsApplication;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.StandInHost;
import com.lorroza.android.tracker.TrackerFactory;
import com.lorroza.android.tracker.db.TrackingDatabaseHelper;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/**
 * The app as the launcher and the job tests start it: AnalyticsApplication, pointed at the server
 * stand-in before its own set-up reads the host setting.
 */
public class StandInApplication extends AnalyticsApplication {

    public StandInHost standIn;

    @Override
    public void onCreate() {
        try {
            standIn = new StandInHost(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Each app start is a new process on a device; the tests start the app again in the same
        // JVM, where the leak watcher would still hold the previous start's instance.
        LeakCanaryInternals.installedRefWatcher = null;
        // Likewise the tracker, its database helper and the crash reporter's log listener.
        Logger.setLogListener(null);
        ReflectionHelpers.setStaticField(TrackerFactory.class, "instance", null);
        ReflectionHelpers.setStaticField(TrackingDatabaseHelper.class, "instance", null);
        super.onCreate();
    }
}
