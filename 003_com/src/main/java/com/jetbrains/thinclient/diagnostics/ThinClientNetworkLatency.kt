package com.jetbrains.thinclient.diagnostics

/** The network latency to the host as the client last learnt it. */
sealed class ThinClientNetworkLatency {
  /** Nothing reported yet. */
  object NotInitialized : ThinClientNetworkLatency()

  /** The last report said the host cannot be reached. */
  object NoConnectionToHost : ThinClientNetworkLatency()

  /** A fresh latency, in milliseconds. */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last reported latency, which has gone stale: no newer report came in time. */
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
}
