/*
 * Sets the logging calls for operational events and their defaults. Origin defaults to
 * VALUE_ORIGIN_NATIVE and extraData to an empty list. Exception defaults to null, so the message
 * methods need only feature, action and their text.
 */
package com.lorroza.android.tracker.operational

interface OpEventLogger {

  /**
   * Origin comes first and has a default, so callers who skip it must name the parameters that
   * follow.
   */
  fun start(
    origin: String = VALUE_ORIGIN_NATIVE,
    feature: String,
    action: String,
    extraData: List<Pair<String, String>> = listOf()
  )

  fun success(
    origin: String = VALUE_ORIGIN_NATIVE,
    feature: String,
    action: String,
    extraData: List<Pair<String, String>> = listOf()
  )

  fun fail(
    origin: String = VALUE_ORIGIN_NATIVE,
    feature: String,
    action: String,
    error: String,
    exception: Throwable? = null,
    extraData: List<Pair<String, String>> = listOf()
  )

  /**
   * The warning text has its own parameter name here but is a required String like error in fail
   * and error.
   */
  fun warn(
    origin: String = VALUE_ORIGIN_NATIVE,
    feature: String,
    action: String,
    warning: String,
    exception: Throwable? = null,
    extraData: List<Pair<String, String>> = listOf()
  )

  fun error(
    origin: String = VALUE_ORIGIN_NATIVE,
    feature: String,
    action: String,
    error: String,
    exception: Throwable? = null,
    extraData: List<Pair<String, String>> = listOf()
  )

  companion object {
    // The default origin for every method in this interface.
    const val VALUE_ORIGIN_NATIVE = "native"
  }
}
