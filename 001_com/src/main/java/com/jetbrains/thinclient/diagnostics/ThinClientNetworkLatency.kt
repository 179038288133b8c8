package com.jetbrains.thinclient.diagnostics

import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** The network latency to the host as the client last learnt it. */
sealed class ThinClientNetworkLatency {
  /** No report has come yet. */
  object NotInitialized : ThinClientNetworkLatency()

  /** The last report said the host cannot be reached. */
  object NoConnectionToHost : ThinClientNetworkLatency()

  /** A fresh round-trip time, in milliseconds. */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last known round-trip time, no longer refreshed by the gateway. */
  data class NoValueFromGateway(val latency: Int) : ThinClientNetworkLatency()

  /** Text for the latency label. */
  fun asString(): String = when (this) {
    NotInitialized -> CodeWithMeGuestBundle.message("latency.not.initialized")
    NoConnectionToHost -> CodeWithMeGuestBundle.message("latency.no.connection")
    is Connected -> "$latency ms"
    is NoValueFromGateway -> "$latency ms (" + CodeWithMeGuestBundle.message("latency.stale") + ")"
  }
}
