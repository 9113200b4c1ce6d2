/*
 * Maps stored events to the client's TrackingEvent objects, normalizing names so every name sent
 * is lower case and starts with "mobile_".
 */
package com.lorroza.android.tracker.business;

import com.lorroza.android.squarespaceapi.tracking.TrackingEvent;
import com.lorroza.android.tracker.model.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Converter {

  private static final String PREFIX = "mobile_";

  private Converter() {
  }

  /**
   * Keeps input order; an empty list gives an empty list.
   */
  static List<TrackingEvent> toTrackingEvents(List<Event> evtList) {
    List<TrackingEvent> trkEvtList = new ArrayList<TrackingEvent>();
    for (Event evt : evtList) {
      trkEvtList.add(toTrackingEvent(evt));
    }
    return trkEvtList;
  }

  static TrackingEvent toTrackingEvent(Event evt) {
    return new TrackingEvent(
            evt.getTimestamp(),
            buildUniqueEventName(evt.getName()),
            evt.getData());
  }

  static String buildUniqueEventName(String oldName) {
    // always return the lowercase name
    String uniqueName = oldName.toLowerCase(Locale.US);
    // Lowercasing with Locale.US gives the same result whatever the device locale. Because it
    // happens before the prefix check, "AppOpened" becomes "mobile_appopened" and "Mobile_Open"
    // becomes "mobile_open" without a doubled prefix.
    if (!uniqueName.startsWith(Converter.PREFIX)) {
      uniqueName = Converter.PREFIX + uniqueName;
    }
    return uniqueName;
  }
}
