package com.jetbrains.thinclient.diagnostics

/** The state of the client's connection to the host. */
sealed class ThinClientConnectionState {
  object Connected : ThinClientConnectionState()
  object Connecting : ThinClientConnectionState()
  object Disconnected : ThinClientConnectionState()
}
