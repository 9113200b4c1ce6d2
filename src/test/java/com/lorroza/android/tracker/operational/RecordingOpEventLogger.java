/*
 * A test double for the operational event logger. Each call becomes a short string, so a test can
 * compare the logged sequence with an expected list.
 */
package com.lorroza.android.tracker.operational;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Keeps each operational event as "level feature action", in order.
 */
public class RecordingOpEventLogger implements OpEventLogger {

  /**
   * ArrayList is not synchronised, so this record is only reliable when the logger is called from
   * one thread.
   */
  public final List<String> events = new ArrayList<>();

  @Override
  public void start(String origin, String feature, String action, List<Pair<String, String>> extraData) {
    events.add("start " + feature + " " + action);
  }

  @Override
  public void success(String origin, String feature, String action, List<Pair<String, String>> extraData) {
    events.add("success " + feature + " " + action);
  }

  @Override
  public void fail(String origin, String feature, String action, String error, Throwable exception,
      List<Pair<String, String>> extraData) {
    // Every method leaves origin, message, exception and extra data out of the record, so
    // assertions can tell events apart only by level, feature and action.
    events.add("fail " + feature + " " + action);
  }

  @Override
  public void warn(String origin, String feature, String action, String warning, Throwable exception,
      List<Pair<String, String>> extraData) {
    events.add("warn " + feature + " " + action);
  }

  @Override
  public void error(String origin, String feature, String action, String error, Throwable exception,
      List<Pair<String, String>> extraData) {
    events.add("error " + feature + " " + action);
  }
}
