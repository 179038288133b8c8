package com.intellij.platform.split.connection.v.v

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The switch that keeps the client's connection dropped (for tests), and the delay before it reconnects. */
class v private constructor() {
  companion object s {
    @Volatile
    var dropped: Boolean = false
      private set

    @Volatile
    var reconnectDelay: Duration = 1.seconds
      private set

    /** Drops the connection and keeps it down while [drop] is true. */
    fun S(drop: Boolean) {
      dropped = drop
    }

    /** Sets how long the client waits before it reconnects. */
    fun x(delay: Duration) {
      reconnectDelay = delay
    }
  }
}
