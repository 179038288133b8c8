package com.intellij.platform.split.connection.v.v

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The switch that keeps the client's connection dropped (for tests), and the delay before it reconnects. */
class v private constructor() {
  companion object s {
    private val droppedState = MutableStateFlow(false)

    /** Whether the connection is kept dropped, as a flow the reconnect waits on. */
    val droppedFlow: StateFlow<Boolean> get() = droppedState

    val dropped: Boolean get() = droppedState.value

    @Volatile
    var reconnectDelay: Duration = 1.seconds
      private set

    /** Drops the connection and keeps it down while [drop] is true. */
    fun S(drop: Boolean) {
      droppedState.value = drop
    }

    /** Sets how long the client waits before it reconnects. */
    fun x(delay: Duration) {
      reconnectDelay = delay
    }
  }
}
