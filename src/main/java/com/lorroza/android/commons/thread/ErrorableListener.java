/*
 * Callback that receives either a task's result or the exception that ended it.
 */
package com.lorroza.android.commons.thread;

public interface ErrorableListener<T> {

    void onSuccess(T result);

    void onError(Exception exception);

}
