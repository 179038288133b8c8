package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** A client's connection to a host session: it lives as long as [lifetime]. */
class Connection(
  val lifetime: Lifetime,
  val connectionModel: ConnectionModel,
  val sessionInfo: SessionInfo,
  val pingTracker: ProtocolPingTracker,
)
