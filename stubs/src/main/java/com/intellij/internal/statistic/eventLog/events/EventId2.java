// Stand-in for the host platform's class: a usage-statistics event with two values; logging writes it to the log.
package com.intellij.internal.statistic.eventLog.events;

import com.intellij.openapi.diagnostic.Logger;

public class EventId2<T1, T2> {
  private final String eventId;

  public EventId2(String eventId) {
    this.eventId = eventId;
  }

  public String getEventId() {
    return eventId;
  }

  public void log(T1 value1, T2 value2) {
    Logger.getInstance(EventId2.class).info("event " + eventId + ": " + value1 + ", " + value2);
  }
}
