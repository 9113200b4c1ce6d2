/*
 * Supplies RxJava's standard schedulers, with main bound to the Android main thread.
 */
package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Provider that returns default schedulers.
 */
class DefaultSchedulerProvider : SchedulerProvider {

  override val computation: Scheduler = Schedulers.computation()

  override val main: Scheduler = AndroidSchedulers.mainThread()

  override val io: Scheduler = Schedulers.io()

  /**
   * Uploads share the same IO scheduler as io rather than a separate pool.
   */
  override val upload: Scheduler = Schedulers.io()

}
