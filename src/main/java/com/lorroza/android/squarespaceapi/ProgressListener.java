/*
 * Receives upload progress as a fraction and is polled for cancellation.
 */
package com.lorroza.android.squarespaceapi;

public interface ProgressListener {

  void update(double fractionComplete);

  boolean isCancelled();

}
