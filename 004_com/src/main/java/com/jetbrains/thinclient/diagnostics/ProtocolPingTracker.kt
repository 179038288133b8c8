package com.jetbrains.thinclient.diagnostics

import java.util.concurrent.TimeUnit

/** Measures the protocol's round-trip time: a ping started at some nanoTime is timed against now. */
class ProtocolPingTracker {
  /** Milliseconds passed since [startNanos] (a `System.nanoTime()` value). */
  fun elapsedMillis(startNanos: Long): Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
}
