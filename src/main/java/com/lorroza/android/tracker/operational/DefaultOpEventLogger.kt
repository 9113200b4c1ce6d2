/*
 * Turns each logging call into an OperationalEvent and passes it to OperationalEventTracker. Each
 * of the five methods picks a fixed event name and hands its arguments to createBaseParams. That
 * method builds one attribute map from origin, feature and action, then the optional error text,
 * the stack trace and the extra pairs. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.lorroza.android.tracker.operational

import com.lorroza.mobile.ktx.asString

/**
 * The tracker is a constructor argument with a default, so a different instance can be passed in.
 */
class DefaultOpEventLogger(
  private val operationalEventTracker: OperationalEventTracker = OperationalEventTracker()
) : OpEventLogger {

  override fun start(
    origin: String,
    feature: String,
    action: String,
    extraData: List<Pair<String, String>>
  ) {
    val params = createBaseParams(OP_START, origin, feature, action, extraData = extraData)
    operationalEventTracker.track(params)
  }

  override fun success(
    origin: String,
    feature: String,
    action: String,
    extraData: List<Pair<String, String>>
  ) {
    val params = createBaseParams(OP_SUCCESS, origin, feature, action, extraData = extraData)
    operationalEventTracker.track(params)
  }

  override fun fail(
    origin: String,
    feature: String,
    action: String,
    error: String,
    exception: Throwable?,
    extraData: List<Pair<String, String>>
  ) {
    val params = createBaseParams(OP_FAIL, origin, feature, action, error, exception, extraData)
    operationalEventTracker.track(params)
  }

  override fun warn(
    origin: String,
    feature: String,
    action: String,
    warning: String,
    exception: Throwable?,
    extraData: List<Pair<String, String>>
  ) {
    // The warning text goes into the error parameter, so warn events store it under the "error"
    // key, the same as fail and error events.
    val params = createBaseParams(OP_WARN, origin, feature, action, warning, exception, extraData)
    operationalEventTracker.track(params)
  }

  override fun error(
    origin: String,
    feature: String,
    action: String,
    error: String,
    exception: Throwable?,
    extraData: List<Pair<String, String>>
  ) {
    val params = createBaseParams(OP_ERROR, origin, feature, action, error, exception, extraData)
    operationalEventTracker.track(params)
  }

  /**
   * Unlike the public methods, extraData has no default here, so every caller must pass it.
   */
  private fun createBaseParams(
    name: String,
    origin: String,
    feature: String,
    action: String,
    error: String? = null,
    exception: Throwable? = null,
    extraData: List<Pair<String, String>>
  ): OperationalEvent {
    // Every event gets these three base keys before any optional data is added.
    val params = mutableMapOf(
      PARAM_ORIGIN to origin,
      PARAM_FEATURE to feature,
      PARAM_ACTION to action
    )

    // A null error or warning adds no "error" key at all, rather than storing a null value.
    error?.let { params[PARAM_ERROR] = it }
    // Only present when an exception was passed; the Throwable is stored as a string.
    exception?.let { params[PARAM_STACK_TRACE] = it.asString() }
    // This runs last, so an extra pair whose key is "origin", "error" or another base key replaces
    // that value. Among duplicate extra keys, the last pair wins.
    params.putAll(extraData)
    // toMap copies the mutable map, so the event does not share it with this method.
    return OperationalEvent(name, params.toMap())
  }

  companion object {
    private const val OP_START = "operational_start"
    private const val OP_SUCCESS = "operational_success"
    private const val OP_FAIL = "operational_fail"
    private const val OP_WARN = "operational_warn"
    private const val OP_ERROR = "operational_error"
    private const val PARAM_ORIGIN = "origin"
    private const val PARAM_FEATURE = "feature"
    private const val PARAM_ACTION = "action"
    private const val PARAM_ERROR = "error"
    private const val PARAM_STACK_TRACE = "stack_trace"
  }
}
