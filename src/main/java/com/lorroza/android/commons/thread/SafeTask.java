/*
 * Runs a subclass's run() on a background thread and reports the outcome once, on the main thread,
 * through an ErrorableListener.
 */
package com.lorroza.android.commons.thread;

import android.os.AsyncTask;

/**
 * An asyncTask subclass implementation of AsyncTask where the generic params
 * are internalized to aid in simple implementation
 */
public abstract class SafeTask<T> extends AsyncTask<Void, Void, T> {

    private final ErrorableListener<T> listener;

    /**
     * Set only in doInBackground when run() throws. onPostExecute reads it afterwards to choose
     * onError over onSuccess, so a null result on its own still counts as success.
     */
    private Exception exception;

    public SafeTask(ErrorableListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return run();
        } catch (Exception error) {
            exception = error;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        if (listener == null) {
            return;
        }
        if (exception == null) {
            listener.onSuccess(result);
        } else {
            listener.onError(exception);
        }
    }

    protected abstract T run() throws Exception;

}
