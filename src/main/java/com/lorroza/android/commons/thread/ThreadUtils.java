/*
 * Starts SafeTask instances on AsyncTask's shared thread pool, so they may run in parallel.
 */
package com.lorroza.android.commons.thread;

import android.os.AsyncTask;

public final class ThreadUtils {
    // hidden constructor
    private ThreadUtils() {
    }

    public static void execute(SafeTask<?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
