/*
 * Names four schedulers that callers get through one interchangeable provider.
 */
package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {

  val computation: Scheduler
  val main: Scheduler
  val io: Scheduler
  val upload: Scheduler

}
