/*
 * Holds an event name, its attributes and a timestamp; the timestamp defaults to the moment of
 * construction.
 */
package com.lorroza.android.tracker.operational

import java.util.Date

class OperationalEvent(
  internal val name: String,
  internal val attributes: Map<String, Any?>,
  internal val timestamp: Date = Date()
)
