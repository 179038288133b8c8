// Stand-in for the host platform's class: the input event a usage event was caused by.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;
import java.awt.event.InputEvent;

public final class FusInputEvent {
  private final InputEvent inputEvent;
  private final String place;

  public FusInputEvent(InputEvent inputEvent, String place) {
    this.inputEvent = inputEvent;
    this.place = place;
  }

  /** The input event behind an AWT event, or null when there is none. */
  public static FusInputEvent from(AWTEvent event) {
    return event instanceof InputEvent ? new FusInputEvent((InputEvent) event, null) : null;
  }

  public InputEvent getInputEvent() {
    return inputEvent;
  }

  public String getPlace() {
    return place;
  }
}
