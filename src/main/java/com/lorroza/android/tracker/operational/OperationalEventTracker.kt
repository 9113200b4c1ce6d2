/*
 * Sends operational events to the app's general Tracker. The companion method copies the name,
 * timestamp and each attribute into an Event.Builder.
 */
package com.lorroza.android.tracker.operational

import androidx.annotation.VisibleForTesting
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.model.Event

class OperationalEventTracker () {

  fun track(operationalEvent: OperationalEvent) {
    // Conversion happens on each call; the OperationalEvent itself is never passed to Tracker.
    Tracker.track(convertToGenericEvent(operationalEvent))
  }

  companion object {
    @VisibleForTesting
    internal fun convertToGenericEvent(operationalEvent: OperationalEvent) : Event {
      val eventBuilder = Event.Builder()
        .name(operationalEvent.name)
        .timestamp(operationalEvent.timestamp)

      // Attributes are added in the map's iteration order, and null values are passed through as
      // they are.
      operationalEvent.attributes.entries.forEach {
        val (key, value) = it
        eventBuilder.addEventAttribute(key, value)
      }

      return eventBuilder.build()
    }
  }
}
