package com.jetbrains.bootstrap;

/**
 * Target object of the byte-level checks of {@link ByteMatcher}; its operations are reached through
 * the keyed member lookup.
 */
final class TicketResponse {
  TicketResponse() {
  }
}
