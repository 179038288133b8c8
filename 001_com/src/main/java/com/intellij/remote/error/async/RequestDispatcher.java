package com.intellij.remote.error.async;

import com.jetbrains.thinclient.CodeWithMeGuestBundle;

/**
 * Dispatches remote requests; {@link GuestRunnable} runs one of them. It keeps the marker array its
 * runnables read (unset, {@code null}, by default).
 */
final class RequestDispatcher {
  private static CodeWithMeGuestBundle[] markers;

  RequestDispatcher() {
  }

  static CodeWithMeGuestBundle[] getMarkers() {
    return markers;
  }

  static void setMarkers(CodeWithMeGuestBundle[] value) {
    markers = value;
  }
}
