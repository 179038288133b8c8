// Stand-in for the host platform's class: builds a client protocol over the channels a transport opened.
package com.jetbrains.rd.platform.codeWithMe.client.protocol.setup

import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.channels.ByteChannel

class ClientProtocolBuilder(private val lifetime: Lifetime) {
  private val channels = ArrayList<ByteChannel>()

  fun addChannels(channels: List<ByteChannel>) {
    this.channels.addAll(channels)
  }

  /** The protocol over the first channel; it is closed when [protocolLifetime] ends. */
  fun connect(protocolLifetime: Lifetime): ClientProtocol {
    val channel = channels.firstOrNull() ?: throw IllegalStateException("no channel to build a protocol on")
    val protocol = ClientProtocol("client protocol", protocolLifetime, channel)
    protocolLifetime.onTermination { protocol.transport().close() }
    return protocol
  }
}
