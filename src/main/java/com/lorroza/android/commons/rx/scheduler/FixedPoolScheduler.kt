package com.lorroza.android.commons.rx.scheduler

import androidx.annotation.IntRange
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Scheduler that is backed by a fixed-size thread pool. Callers should first use
 * [Runtime.availableProcessors] to get the number of available processors and use
 * this value to give hints as to how large to make the thread pool.
 *
 * See the official Oracle documentation on [Executors].
 */
class FixedPoolScheduler private constructor(
  private val pool: Executor
) : Scheduler() {

  companion object {

    /**
     * Creates a new thread pool with the number of threads as the size passed
     * as the [poolSize] param <B>unless</B> there are less processors than
     * that number (in this case, the size of the thread pool will be the same
     * as the number of processors).
     * @param poolSize the size to make the thread pool
     * @return a [Scheduler] backed by a fixed size thread pool
     */
    fun boundedPoolOf(@IntRange(from = 1) poolSize: Int): Scheduler {
      // Zero or negative sizes fail here with IllegalArgumentException, before any threads are
      // created.
      require(poolSize > 0)

      val numProcessors = Runtime.getRuntime().availableProcessors()
      // Takes the smaller value. Asking for 8 threads on a 4-processor device gives a pool of 4,
      // and asking for 2 gives 2.
      return poolOf(minOf(numProcessors, poolSize))
    }

    /**
     * Creates a new thread pool with the number of threads as the size passed
     * as the [poolSize] param. This should, ideally, be close to the return
     * value of [Runtime.availableProcessors].
     * @param poolSize the size of the thread pool to create
     * @return a [Scheduler] backed by a fixed size thread pool
     */
    fun poolOf(@IntRange(from = 1) poolSize: Int): Scheduler {
      require(poolSize > 0)

      // Each call builds a separate pool, so schedulers from two calls never share threads.
      val executorService = Executors.newFixedThreadPool(poolSize)
      return FixedPoolScheduler(executorService)
    }
  }

  // Workers are created by an ExecutorScheduler running on the fixed thread pool.
  private val executorScheduler = ExecutorScheduler(pool)

  /**
   * Every worker submits to the one fixed pool, so work running at the same time across all
   * workers is capped at the pool size.
   */
  override fun createWorker(): Scheduler.Worker = executorScheduler.createWorker()

  override fun shutdown() {
    super.shutdown()
    (pool as? ExecutorService)?.shutdown()
  }

}
