package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

/** Text of the latency label. */
internal fun ThinClientNetworkLatency.asString(): String = when (this) {
  ThinClientNetworkLatency.NotInitialized -> CodeWithMeGuestBundle.message("latency.not.initialized")
  ThinClientNetworkLatency.NoConnectionToHost -> CodeWithMeGuestBundle.message("latency.no.connection")
  is ThinClientNetworkLatency.Connected -> "$latency ms"
  is ThinClientNetworkLatency.NoValueFromGateway -> "$lastLatency ms (" + CodeWithMeGuestBundle.message("latency.stale") + ")"
}
