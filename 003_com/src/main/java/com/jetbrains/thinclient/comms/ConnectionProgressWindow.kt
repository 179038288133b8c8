package com.jetbrains.thinclient.comms

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Progress shown while the client connects: it is shown on demand, the user can cancel it, and it learns when the
 * connection has been established.
 */
class ConnectionProgressWindow(val title: String) {
  private val cancelled = MutableStateFlow(false)
  private val shown = MutableStateFlow(false)
  private val established = MutableStateFlow(false)

  fun show() {
    shown.value = true
  }

  fun isShown(): Boolean = shown.value

  /** True once the user has cancelled the connection. */
  fun isCancelled(): StateFlow<Boolean> = cancelled

  fun cancel() {
    cancelled.value = true
  }

  fun notifyConnectionEstablished() {
    established.value = true
    shown.value = false
  }

  fun isConnectionEstablished(): Boolean = established.value
}
