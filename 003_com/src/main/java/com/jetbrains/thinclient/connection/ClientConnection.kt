package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** A connection made to a host: the settings it was made with, its session and protocol, and how it is described. */
class ClientConnection(val info: ConnectionInfo, val session: ThinClientSession, val protocol: IProtocol) {
  /** How the connection is shown to the user. */
  class Descriptor(val label: String)

  val descriptor: Descriptor = Descriptor(info.targetName)

  val lifetime: Lifetime get() = protocol.lifetime
}
