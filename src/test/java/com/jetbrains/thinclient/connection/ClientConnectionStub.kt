package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker

/** A connection to nowhere, for tests that only pass one along. */
internal object ClientConnectionStub {
  fun connection(): ClientConnection {
    val lifetime = LifetimeDefinition()
    val session = ThinClientSession("s", "guest", ClientId("g"))
    val info = ConnectionInfo(lifetime, session, LaunchInfo("id", "direct"), ProtocolPingTracker(), RetryInfo(1, false), "host", "127.0.0.1", 1)
    return ClientConnection(info, session, Protocol("p", lifetime))
  }
}
