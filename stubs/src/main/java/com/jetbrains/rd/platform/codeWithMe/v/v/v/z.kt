// Stand-in for the host platform's (obfuscated) class: the connection of one session to its host, carried by the first transport attached to it.
package com.jetbrains.rd.platform.codeWithMe.v.v.v

import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.v.v.Q
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.URI

class z(val uri: URI, val sessionId: String) {
  @Volatile private var transport: Q? = null

  /** The transport carrying the connection; null until one is attached. */
  fun transport(): Q? = transport

  /** Lets [transport] carry the connection; fails if one already does. */
  @Synchronized
  fun attach(transport: Q) {
    check(this.transport == null) { "the connection of session $sessionId already has a transport" }
    this.transport = transport
  }

  /** A QUIC transport to [remoteEndpoint] over [socket]: needs the native QUIC library, which is not here, so it fails. */
  fun connectQuic(lifetime: Lifetime, socket: DatagramSocketWrapper, remoteEndpoint: String) {
    throw IllegalStateException("no native QUIC library: can't reach $remoteEndpoint")
  }

  /** A QUIC transport through the TURN relay of [relaySession] from [localEndpoint]: needs the native QUIC library, so it fails. */
  fun connectTurnRelayQuic(lifetime: Lifetime, relaySession: String, localEndpoint: String) {
    throw IllegalStateException("no native QUIC library: can't relay session $relaySession")
  }

  /** A transport through the WebSocket relay at [relay]: this stand-in has no relay client and refuses. */
  fun connectWsRelay(lifetime: Lifetime, relay: URI) {
    throw UnsupportedOperationException("no WebSocket relay client here: can't reach $relay")
  }
}
