/*
 * First step of the event builder: choosing the event name exposes the attribute step.
 */
package com.lorroza.android.tracker.operational

interface BuilderName {
  fun asStartEvent(): BuilderAttributes
  fun asSuccessEvent(): BuilderAttributes
  fun asFailEvent(): BuilderAttributes
}
