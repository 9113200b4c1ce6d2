package com.lorroza.android.analytics.util;

import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

public class DisposableUtils {
  private DisposableUtils() {}

  /**
   * Disposes the subscription if there is one and it is still live; null is allowed, so callers
   * can pass a field that was never assigned.
   */
  public static void safelyDispose(@Nullable Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
