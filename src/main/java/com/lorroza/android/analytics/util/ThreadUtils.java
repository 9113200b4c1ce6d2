/*
 * Runs work off the main thread, either as an AsyncTask or through Rx wrappers. The wrappers run a
 * Callable on a background scheduler and deliver its result on the main thread. No-op listeners
 * are also supplied.
 */
package com.lorroza.android.analytics.util;

import android.os.AsyncTask;

import com.lorroza.android.commons.thread.SafeTask;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class ThreadUtils {
  private ThreadUtils() {}

  public static void execute(SafeTask<?> task) {
    // The shared thread pool lets tasks run in parallel instead of one after another on the serial
    // default executor.
    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public static Completable createCompletable(Callable<Void> work) {
    // Nothing runs until subscription; subscribeOn puts the callable on the io pool and observeOn
    // moves completion or error back to the main thread.
    return Completable.fromCallable(work)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  public static <ResponseType> Single<ResponseType> createSingle(Callable<ResponseType> work, Scheduler scheduler) {
    return Single.fromCallable(work)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(scheduler);
  }

  public  static <ResponseType> Single<ResponseType> createSingle(Callable<ResponseType> work) {
    return Single.fromCallable(work)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io());
  }

  public static Consumer<Throwable> getEmptyErrorListener() {
    return e->{};
  }

  public static Action getEmptyCompletionListener() {
    return ()->{};
  }

  public static <T> Consumer<T> getEmptySuccessListener() {
    return o -> {};
  }
}
