/*
 * Second step of the event builder, which adds attributes and then builds the event.
 */
package com.lorroza.android.tracker.operational

interface BuilderAttributes {
  fun withAttribute(key: String, value: String): BuilderAttributes
  fun withAttribute(key: String, value: Number): BuilderAttributes
  fun build(): OperationalEvent
}
