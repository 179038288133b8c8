// Stand-in for the host platform's class: the client's side of a peer-to-peer QUIC connection.
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.InetSocketAddress

/** The client's public [address] (as seen by a STUN server), the same as the [quicEndpoint] text, and its [socket]. */
data class QuicConnectionInfo(
  val lifetime: Lifetime,
  val address: InetSocketAddress,
  val quicEndpoint: String,
  val socket: DatagramSocketWrapper,
)
