package com.lorroza.android.analytics.util;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;

/**
 * Runs the io and main-thread schedulers that ThreadUtils puts work on in place, so that a test
 * can block on the Single it returns.
 */
public class ImmediateSchedulersRule extends ExternalResource {

  @Override
  protected void before() {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
  }

  @Override
  protected void after() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }
}
