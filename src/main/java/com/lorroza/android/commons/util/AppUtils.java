package com.lorroza.android.commons.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jakewharton.processphoenix.ProcessPhoenix;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * True when at least one activity can handle the intent, so startActivity will not throw
     * ActivityNotFoundException.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty();
    }

    /**
     * Read from the installed application's debuggable flag, not from a BuildConfig.
     */
    public static boolean isDebugBuild(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Kills the process and starts the app again at its launcher activity.
     */
    public static void restartEntireApp(Context context) {
        ProcessPhoenix.triggerRebirth(context);
    }
}
