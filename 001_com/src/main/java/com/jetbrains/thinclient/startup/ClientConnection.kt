package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.v.H
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.util.UUID

/** A connection of the client to a host; it lasts as long as [lifetime]. Each connection holds a session with its own ids. */
class ClientConnection(
  val lifetime: Lifetime,
  val sessionHolder: H = H(UUID.randomUUID().toString(), ClientId(UUID.randomUUID().toString())),
  val hostInfo: HostInfo = HostInfo(""),
  private val details: ConnectionDetails = ConnectionDetails("", "", ""),
  /** The protocol of this connection; what the host shares over it is in its models. */
  val protocol: IProtocol,
) {
  private val pingTracker = ProtocolPingTracker()

  fun connectionDetails(): ConnectionDetails = details

  /** The latest pings to the host over this connection. */
  fun pingTracker(): ProtocolPingTracker = pingTracker
}
