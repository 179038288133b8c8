package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A connection made to a host: the settings it was made with, its session and protocol, and how it is described. */
class ClientConnection(val info: ConnectionInfo, val session: ThinClientSession, val protocol: IProtocol,
                       private val wire: LifetimeDefinition? = null) {
  /** How the connection is shown to the user. */
  class Descriptor(val label: String)

  val descriptor: Descriptor = Descriptor(info.targetName)

  val lifetime: Lifetime get() = protocol.lifetime

  /** Closes the connection's wire (the attempt's lifetime), when the connector gave it. */
  fun close() {
    wire?.terminate()
  }
}
